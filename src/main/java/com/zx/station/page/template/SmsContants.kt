/*
 * Holds constants for the template pages: a request code and an extra key.
 */
package com.zx.station.page.template

class SmsContants {
    companion object {
        const val REQUEST_CODE_SAVE = 100

        const val TEMP_INFO = "tempInfo"
    }
}
