/*
 * Shows a short, centered toast whose text is placed in the custom image_toast layout.
 */
package widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.julanling.common.R

class ImageToast(context: Context, text: String) : Toast(context) {

    init {
        setGravity(Gravity.CENTER, 0, 0)
        duration = Toast.LENGTH_SHORT // 显示的时长
        view = View.inflate(context, R.layout.image_toast, null)
        view?.findViewById<TextView>(R.id.tvTip)?.run { this.text = text }

    }

}
