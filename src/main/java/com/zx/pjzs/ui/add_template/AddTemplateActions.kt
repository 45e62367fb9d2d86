package com.zx.pjzs.ui.add_template

import android.app.Activity
import android.content.Intent
import base.BaseDialog
import com.zx.station.bean.SignDto
import com.zx.station.page.sign.SignSelectActivity
import kotlinx.android.synthetic.main.add_template_layout.*
import util.toast
import widget.Loading
import widget.TipTwoDialog

/**
 * Shown when long-message mode is switched on: confirming keeps it, cancelling switches it off
 * again (which brings back the short limit through the switch's listener).
 */
internal val onLongSmsDialogAction: (AddTemplateActivity) -> BaseDialog = { activity ->
    TipTwoDialog(activity) {
        title = "长短信"
        content = "开启长短信后，模板内容最多可达134字，超过70字将按多条短信计费，确定开启吗？"
        leftText = "取消"
        rightText = "确定"
        // Cancelling unchecks the switch; confirming leaves it on, so no okFun is set.
        cancelFun = { activity.switchLongSms.isChecked = false }
    }
}

/**
 * Opens the signature chooser with the loaded signature lists and the current signature; the
 * choice comes back to AddTemplateActivity.onActivityResult under request code 100.
 */
internal fun signaTurListHandler(activity: AddTemplateActivity): (SignDto) -> Unit = { signDto ->
    activity.startActivityForResult(Intent(activity, SignSelectActivity::class.java).apply {
        putExtra("sign", signDto)
        putExtra("select", activity.sign_content)
    }, 100)
}

/** Asks before saving a long template as a new one. */
internal fun saveNewTempAction(content: String, name: String, verify: String): (AddTemplateActivity) -> BaseDialog =
    { activity ->
        TipTwoDialog(activity) {
            // "this." is needed because the parameter named content would otherwise shadow the
            // dialog's field.
            this.content = longContentTip
            leftText = "取消"
            rightText = "保存"
            // Saving runs only from the confirm button; cancel just closes the dialog.
            okFun = { activity.save(content, name, verify) }
        }
    }

/** Asks before saving the changes of a long template. */
internal fun updateTempAction(
    content: String,
    name: String,
    verify: String,
    tempId: String,
    sign: String
): (AddTemplateActivity) -> BaseDialog = { activity ->
    TipTwoDialog(activity) {
        // "this." keeps the dialog's content apart from the content parameter.
        this.content = longContentTip
        leftText = "取消"
        rightText = "修改"
        okFun = { activity.update(content, name, verify, tempId, sign) }
    }
}

/**
 * Shared by the save and update dialogs. This 64-character figure is separate from the 70 and 134
 * in the long-message dialog.
 */
private const val longContentTip = "模板内容超过64个字，发送时可能按多条短信计费，确定保存吗？"

/** A new template was created: close the loading view and go back to the list with RESULT_OK. */
internal fun saveSuccessHandler(loading: Loading, activity: Activity): (String) -> Unit = {
    loading.dismiss()
    toast("保存成功")
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}

/** Creating failed (the view model has shown the error): just close the loading view. */
internal fun saveFailureHandler(loading: Loading): () -> Unit = {
    loading.dismiss()
}
