/*
 * Shows a feedback form whose submit button is enabled only while the content field holds text. A
 * tap on it passes that text to FeedbackViewModel, which posts it, and the success callback shows
 * a thank-you toast and closes the screen. The binding is created in onCreate before initView
 * wires the listeners, because both listeners go through it.
 */
package com.zx.station.page.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.zx.station.R
import com.zx.station.databinding.FeedBackLayoutBinding
import util.extended.setOnClick
import util.toast

class FeedbackActivity : ComponentActivity() {

    private lateinit var feedBackLayoutBinding: FeedBackLayoutBinding

    private val feedbackViewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be set before setContentView and initView; reading it earlier
        // throws UninitializedPropertyAccessException.
        feedBackLayoutBinding = FeedBackLayoutBinding.inflate(layoutInflater)
        setContentView(feedBackLayoutBinding.root)
        initView()
    }

    private fun initView() {
        feedBackLayoutBinding.cgNext.setOnClick {
            // The handler checks the enabled flag itself, so a tap while the field is empty
            // submits nothing.
            if (feedBackLayoutBinding.cgNext.isEnabled) {
                // Null text is sent as an empty string.
                feedbackViewModel.submitFeedback(findViewById<EditText>(R.id.ed_content).text?.toString()
                    ?: "") {
                    toast("您的意见我们已经收到，感谢您的反馈")
                    finish()
                }
            }
        }

        feedBackLayoutBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables the button, including whitespace only: " " gives
                // true.
                feedBackLayoutBinding.cgNext.isEnabled =
                    s?.toString()?.isNotEmpty() == true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }
}
