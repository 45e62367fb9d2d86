/*
 * Routes incoming push payloads by their type string. show only broadcasts EventBus events so that
 * open screens can react, while click parses the payload's results and opens the link it carries.
 * PUSH and USER_REPLY parse results as MessageDto, and TEMPLATE_NOTICE parses it as
 * TemplateEventMessage. Every opened link goes through startAction, which URL-decodes it and
 * launches it from the application context. Unknown types fall through both when blocks and do
 * nothing.
 */
package com.zx.pjzs.push

import android.content.Intent
import android.net.Uri
import com.zx.station.bean.EventMessage
import com.zx.station.bean.MessageDto
import com.zx.station.bean.PushEntity
import com.zx.station.bean.TemplateEventMessage
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import util.GsonUtil
import util.extended.application
import util.extended.toJson

class PushUtil {

    companion object {

        @JvmStatic
        fun get(): PushUtil {
            return PushUtilHolder.INSTANCE
        }

        /**
         * Posts only an EventMessage. For TEMPLATE_NOTICE, the message carries the parsed
         * template, or null when results is null.
         */
        fun show(pushData: PushEntity<*>) {
            when (pushData.type) {
                "REPORT_INVENTORY_TIP" ->
                    EventBus.getDefault().post(EventMessage(true, "REPORT_INVENTORY_TIP"))
                "USER_REPLY" ->
                    EventBus.getDefault().post(EventMessage(true, "USER_REPLY"))

                "TEMPLATE_NOTICE" ->
                    EventBus.getDefault().post(EventMessage(pushData.results?.toJson()?.let { GsonUtil.GsonToBean(it, TemplateEventMessage::class.java) }, "TEMPLATE_NOTICE"))
            }
        }

        /**
         * offline is not read here. USER_REPLY opens a link on click, but in show it only posts an
         * event.
         */
        fun click(pushData: PushEntity<*>, offline: Boolean) {
            when (pushData.type) {
                "PUSH" -> {
                    // results has no concrete type under PushEntity<*>, so it is serialized to
                    // JSON and re-parsed as MessageDto. A null or empty action opens nothing.
                    pushData.results?.toJson()?.let { GsonUtil.GsonToBean(it, MessageDto::class.java) }?.let { data ->
                        data.action?.let { action ->
                            if (action.isNotEmpty()) {
                                startAction(action)
                            }
                        }
                    }
                }
                "USER_REPLY" -> {
                    pushData.results?.toJson()?.let { GsonUtil.GsonToBean(it, MessageDto::class.java) }?.let { data ->
                        data.action?.let { action ->
                            if (action.isNotEmpty()) {
                                startAction(action)
                            }
                        }
                    }
                }
                "TEMPLATE_NOTICE" -> {
                    pushData.results?.toJson()?.let { GsonUtil.GsonToBean(it, TemplateEventMessage::class.java) }?.let { data ->
                        if (data.action.isNotEmpty()) {
                            startAction(data.action)
                        }
                    }
                }
            }
        }

        private fun startAction(action: String?) {
            if (!action.isNullOrEmpty()) {
                try {
                    val intent = Intent()
                    val string: String = URLDecoder.decode(action, "UTF-8")
                    intent.data = Uri.parse(string)
                    // The start comes from the application context rather than an Activity, which
                    // Android allows only with NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    application.startActivity(intent)
                } catch (e: Exception) {
                    // 无法解析或无法打开的链接直接忽略
                }
            }
        }
    }

    private object PushUtilHolder {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get share one
         * instance.
         */
        val INSTANCE: PushUtil by lazy {
            PushUtil()
        }
    }

}
