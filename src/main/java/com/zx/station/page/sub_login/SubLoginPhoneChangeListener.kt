/*
 * Change callback for the phone watcher that ignores every text change.
 */
package com.zx.station.page.sub_login

import com.zx.station.ui.view.PhoneNumberTextWatcher

internal object SubLoginPhoneChangeListener : PhoneNumberTextWatcher.onTextChangeListener {
    // 输入变化时无需处理
    override fun change(s: String?) {

    }
}
