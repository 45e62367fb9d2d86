/*
 * Builds the warning dialog for a blacklisted phone number, which lets the user cancel or continue
 * warehousing with that number.
 */
package com.zx.station.page.warehousing

import base.BaseDialog
import widget.TipTwoDialog

/**
 * 检测手机号提示
 */
internal class CheckPhoneDialogFactory(private val phone: String) : (WarehousingActivity) -> BaseDialog {
    override fun invoke(activity: WarehousingActivity): BaseDialog {
        return TipTwoDialog(activity) {
            content = "该号码是黑名单，请确认是否继续入库"
            rightText = "继续"
            leftText = "取消"
            // Only the confirm handler writes the number into the view model's phone value, so the
            // rest of the flow sees it only after the user agrees.
            okFun = {
                activity.warehousingViewModel.phone.value = phone
            }
        }.also {
            // The activity holds this dialog while it is shown, and the dismiss listener below
            // clears that reference.
            activity.blackDialog = it

            it.setOnDismissListener { _ ->
                activity.blackDialog = null
            }
        }
    }
}
