/*
 * Creates the dialog shown when warehousing ends, which prompts the user to send pickup
 * notifications. Both choices finish the warehousing screen.
 */
package com.zx.station.page.warehousing

import android.content.Intent
import base.BaseDialog
import com.zx.station.page.notify.send.SendActivity
import widget.TipTwoDialog

internal object FinishTipDialogFactory : (WarehousingActivity) -> BaseDialog {
    override fun invoke(showDialog: WarehousingActivity): BaseDialog {
        return TipTwoDialog(showDialog) {
            content = "入库结束，请发送通知取件"
            rightText = "去发送"
            // The send screen is started before finish(), so the user lands on it and does not
            // return to the previous screen.
            okFun = {
                showDialog.startActivity(Intent(showDialog, SendActivity::class.java))
                showDialog.finish()
            }
            // Declining still closes the warehousing screen.
            cancelFun = {
                showDialog.finish()
            }
        }
    }
}
