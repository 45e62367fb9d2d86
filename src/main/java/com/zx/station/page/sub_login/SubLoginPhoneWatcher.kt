/*
 * Phone-number watcher for the given EditText; it passes the listener to PhoneNumberTextWatcher
 * unchanged and adds no behaviour of its own.
 */
package com.zx.station.page.sub_login

import android.widget.EditText
import com.zx.station.ui.view.PhoneNumberTextWatcher

class SubLoginPhoneWatcher(private val thisWith: EditText, listener: PhoneNumberTextWatcher.onTextChangeListener) :
    PhoneNumberTextWatcher(thisWith, listener)
