/*
 * Scanner view that behaves as ZScanView but sets scanType to 2 in every constructor, so the value
 * holds however the view is created.
 */
package com.zx.station.page.scan_dial

import android.content.Context
import android.util.AttributeSet

import com.zx.station.page.warehousing.view.ZScanView

class ZPhoneView : ZScanView {

    constructor(context: Context) : super(context) {
        scanType = 2
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scanType = 2
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scanType = 2
    }
}
