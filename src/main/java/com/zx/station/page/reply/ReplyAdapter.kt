/*
 * Binds each reply row: phone, template title, the message prefixed with a bracketed signature,
 * the reply text, and the reply time split into date and clock fields. It also registers the SMS
 * and call buttons as child clicks for the activity's listener and shows an unread badge on the
 * first `unRead` rows.
 */
package com.zx.station.page.reply

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.ReplyDto
import util.extended.tryCatch
import java.text.SimpleDateFormat

class ReplyAdapter(private val unRead: Int) : BaseQuickAdapter<ReplyDto, BaseViewHolder>(R.layout.reply_item) {

    override fun convert(helper: BaseViewHolder, item: ReplyDto?) {

        helper.run {
            // Registering these child views routes their taps to the activity's
            // `setOnItemChildClickListener`.
            addOnClickListener(R.id.tvSendSms)
            addOnClickListener(R.id.tvCallPhone)

            setText(R.id.tv_send_user_phone,item?.mobile)
            setText(R.id.tv_send_user_model,item?.templateTitle)
            // A null signature falls back to "派件助手" inside the brackets.
            setText(R.id.tv_send_user_content,"【${item?.signature?:"派件助手"}】${item?.templateMessage}")
            setText(R.id.tv_user_reply_content,item?.replyMessage)

            // Time fields are set only when `reply_time` is present; a parse failure is printed
            // and leaves both fields unchanged.
            if (item?.reply_time?.isNullOrEmpty() == false){
                tryCatch({
                    val parse = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item?.reply_time )
                    val date = SimpleDateFormat("yyyy-MM-dd").format(parse)
                    val time = SimpleDateFormat("HH:mm").format(parse)
                    setText(R.id.tv_send_record_data, date)
                    setText(R.id.tv_send_record_time, time)
                }, {
                    it.printStackTrace()
                })
            }

            item?.run {
                //未读标进
                if (data.indexOf(this) < unRead) {
                    helper.setVisible(R.id.tvUnRead, true)
                } else {
                    helper.setGone(R.id.tvUnRead, false)
                }

            }


        }




    }
}
