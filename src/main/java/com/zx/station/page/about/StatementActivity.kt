/*
 * Shows the statement screen by inflating statement_layout in onCreate, and initViews gives the
 * llContent container a RoundDrawable background built from 8f and 0.1f.
 */
package com.zx.station.page.about

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zx.station.R
import widget.RoundDrawable

class StatementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.statement_layout)
    }

    /**
     * llContent is only found after setContentView has run, so this must be called after onCreate.
     */
    fun initViews() {
        findViewById<LinearLayout>(R.id.llContent).background = RoundDrawable(8f, 0.1f)
    }


}
