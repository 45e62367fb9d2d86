/*
 * Text view that replaces its typeface with a bold DIN font loaded from the application's assets
 * in each of the three constructors, so the font applies however the view is created. Every
 * instance loads its own Typeface.
 */
package com.zx.station.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import util.extended.getApplication

class DinTextView : AppCompatTextView {

    constructor(context: Context) : super(context){
        typeface = Typeface.createFromAsset(getApplication().assets,"fonts/DIN_Alternate_Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        typeface = Typeface.createFromAsset(getApplication().assets,"fonts/DIN_Alternate_Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        typeface = Typeface.createFromAsset(getApplication().assets,"fonts/DIN_Alternate_Bold.ttf")
    }
}
