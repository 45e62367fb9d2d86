/*
 * Shows a bottom phone entry dialog and hands the entered number to the activity's checkPhone.
 */
package com.zx.station.page.warehousing

import base.BaseDialog
import com.zx.station.dialog.PhoneInputDialog

internal object PhoneInputDialogFactory : (WarehousingActivity) -> BaseDialog {
    override fun invoke(showDialog: WarehousingActivity): BaseDialog {
        // Dashes are stripped for editing, so "12-34" becomes "1234", and a null phone gives empty
        // text.
        return PhoneInputDialog(showDialog,
            showDialog.warehousingViewModel.phone.value?.replace("-","")?:"") {
            showDialog.checkPhone(it)
        }.bottom()
    }
}
