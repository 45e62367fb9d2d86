/*
 * Opens a bottom edit dialog prefilled from the current warehousing entity. The edited phone,
 * number and count go to the view model's inventoryUpdate, and missing fields fall back to empty
 * strings or 0.
 */
package com.zx.station.page.warehousing

import base.BaseDialog
import com.zx.station.dialog.WarehousingEditDialog

internal object WarehousingEditDialogFactory : (WarehousingActivity) -> BaseDialog {
    override fun invoke(showDialog: WarehousingActivity): BaseDialog {
        // The id, order number and express company are read from the entity again at submit time.
        // Only phone, number and count come from the dialog, and a null entity sends id 0.
        return WarehousingEditDialog(
                showDialog,
                showDialog.warehousingViewModel.warehousingEntity.value?.phone?.replace("-","")?:"",
                showDialog.warehousingViewModel.warehousingEntity.value?.oddNumber?:"",
                showDialog.warehousingViewModel.warehousingEntity.value?.articleNumber?:"",
                showDialog.warehousingViewModel.warehousingEntity.value?.expressCompany?:"",
                showDialog.warehousingViewModel.warehousingEntity.value?.expressCid?:0,
        ) { phone, number, count ->
            showDialog.warehousingViewModel
                .inventoryUpdate(
                    showDialog.warehousingViewModel.warehousingEntity.value?.id?:0,
                    phone,
                    showDialog.warehousingViewModel.warehousingEntity.value?.oddNumber?:"",
                    number, count,
                    showDialog.warehousingViewModel.warehousingEntity.value?.expressCompany?:""
                )
        }.bottom()
    }
}
