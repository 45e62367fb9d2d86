/*
 * Builds a bottom dialog for typing an order number by hand. Submitting it replaces the current
 * order and moves the scan flow to the phone step.
 */
package com.zx.station.page.warehousing

import base.BaseDialog
import com.zx.station.bean.OrderNumberExpress
import com.zx.station.bean.ScanPhone
import com.zx.station.dialog.OddNumberInputDialog

internal object OddNumberInputDialogFactory : (WarehousingActivity) -> BaseDialog {
    override fun invoke(showDialog: WarehousingActivity): BaseDialog {
        // The field is prefilled with the current order number, or empty text when none is set.
        return OddNumberInputDialog(showDialog,showDialog.warehousingViewModel.orderNumber.value?.orderNumber?:"") {
            // A new order object is built from the typed text, and only then does scanState switch
            // to ScanPhone.
            showDialog.warehousingViewModel.orderNumber.value = OrderNumberExpress(it)
            showDialog.warehousingViewModel.scanState.value = ScanPhone
        }.bottom()
    }
}
