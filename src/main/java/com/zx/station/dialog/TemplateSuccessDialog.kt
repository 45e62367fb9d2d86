/*
 * Shows a one-button notice saying whether a notification template passed or failed review, and
 * shows it again no sooner than a minute after the last dismiss. The companion show() takes the
 * current task activity and reads the last dismiss time from MMKV. It builds a dialog only while
 * no instance is held. The dismiss listener clears that instance and stores the new timestamp, so
 * each later show() depends on that listener having run.
 */
package com.zx.station.dialog

import android.app.Activity
import android.widget.TextView
import base.BaseDialog
import com.zx.station.R
import util.ActivityManager
import util.MMKVUtil
import util.extended.getDp
import util.extended.setOnClick

/**
描述:模板审核提示弹框
 **/
class TemplateSuccessDialog(appCompatActivity: Activity, private val isSuccess: Boolean) :
	BaseDialog(appCompatActivity) {

	override fun initView() {
		with(getDp(270))
	}

	override fun initData() {
		// isSuccess chooses between the passed and the failed title and body text, and the OK
		// button dismisses in both cases.
		when (isSuccess) {
			true -> {
				findViewById<TextView>(R.id.tvTitle).text = "您的模板审核通过了"
				findViewById<TextView>(R.id.tvContent)
					.text = "您申请的通知模板审核已经通过，现在可以发短信或电话通知了"
			}
			false -> {
				findViewById<TextView>(R.id.tvTitle).text = "您的模板审核失败了"
				findViewById<TextView>(R.id.tvContent).text = "您申请的通知模板审核未通过，快去查看失败原因吧"
			}
		}
		findViewById<TextView>(R.id.tvOk).setOnClick { dismiss() }
	}

	override fun getLayoutID(): Int {
		return R.layout.template_success_dialog
	}

	companion object {
		/**
		 * Holds the dialog now on screen; while it is non-null, no second instance is built.
		 */
		var te: TemplateSuccessDialog? = null
		fun show(isSuccess: Boolean) {
			try {
				val activity = ActivityManager.get().getTaskActivity()
				if (activity != null && !activity.isFinishing) {
					val lastTimeStr =
						MMKVUtil.instance().getString("TemplateSuccessDialogLastTime", "")
					// An empty stored time means the dialog was never dismissed before, so it
					// shows without the one-minute check.
					if (lastTimeStr.isEmpty()) {
						if (te == null) {
							te = TemplateSuccessDialog(activity, isSuccess)
							te?.setOnDismissListener {
								te = null
								MMKVUtil.instance().setString(
									"TemplateSuccessDialogLastTime",
									System.currentTimeMillis().toString(),
								)
							}
							if (te?.isShowing != true) {
								te?.show()
							}
						}
					} else {
						// show again only once a minute has passed since the last dismiss
						if (System.currentTimeMillis() - lastTimeStr.toLong() >= 1000 * 60) {
							// For example, after a dismiss at 1,000,000 ms, a call at 1,050,000 is
							// skipped and a call at 1,060,000 meets the 60,000 ms limit.
							if (te == null) {
								te = TemplateSuccessDialog(activity, isSuccess)
								te?.setOnDismissListener {
									te = null
									MMKVUtil.instance().setString(
										"TemplateSuccessDialogLastTime",
										System.currentTimeMillis().toString(),
									)
								}
								if (te?.isShowing != true) {
									te?.show()
								}
							}
						}
					}
				}
			} catch (e: Exception) {
				// Any failure, such as a stored time that toLong() cannot parse, is only printed,
				// and no dialog appears.
				e.printStackTrace()
			}
		}
	}
}
