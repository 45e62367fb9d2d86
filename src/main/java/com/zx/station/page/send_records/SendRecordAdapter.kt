/*
 * Binds each send record into a list row: it splits createTime into date and time labels, shows
 * phone, template, signed content, pickup code and take number, and adds one coloured chip per
 * notice status. When status is "2" the list is in selection mode. Row checkboxes toggle isSelect
 * and report the selected count through selectBlock, and a batch checkbox either asks the host
 * through getBatchData to load a batch or clears all rows sharing that createTime. Otherwise
 * tapping the detail area opens SmsActivity or PhoneActivity with a SystemRecordEntity built from
 * the row's statuses. Selection state lives on the Detail items in mData, which getSelectOrder and
 * refreshCount read back.
 */
package com.zx.station.page.send_records

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.Detail
import com.zx.station.bean.SystemRecordEntity
import com.zx.station.bean.SystemRecordEntityItem
import com.zx.station.page.system_page.PhoneActivity
import com.zx.station.page.system_page.SmsActivity
import java.text.SimpleDateFormat
import util.extended.callPhone
import util.extended.dp
import util.extended.setOnClick
import util.extended.tryCatch
import widget.TipTwoDialog

/**
 * status is fixed for the adapter's lifetime and decides the mode for every row; selectBlock
 * receives the number of selected items across all of mData, and getBatchData receives the
 * createTime of the row whose batch box was ticked.
 */
class SendRecordAdapter(
    list: List<Detail>,
    private val status: String?,
    val selectBlock: (Int) -> Unit,
    val getBatchData: (String?) -> Unit,
) :
    BaseQuickAdapter<Detail, BaseViewHolder>(R.layout.item_send_reocrd_header, list) {

    override fun convert(helper: BaseViewHolder, item: Detail) {
        // A value shaped like yyyy-MM-dd HH:mm:ss is split into its yyyy-MM-dd part and its HH:mm
        // part; a null, empty or unparsable value skips setText, so the labels keep whatever text
        // the recycled view last held.
        item.createTime?.run {
            if (isNotEmpty()) {
                tryCatch({
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)
                    val s = SimpleDateFormat("yyyy-MM-dd").format(date)
                    val s1 = SimpleDateFormat("HH:mm").format(date)
                    helper.setText(R.id.tv_send_record_data, s)
                    helper.setText(R.id.tv_send_record_time, s1)
                }, {
                    it.printStackTrace()
                })
            }
        }
        // The header block is made visible only for items flagged showTitle and is GONE otherwise.
        helper.setGone(R.id.ry_send_log_title, item.showTitle)
        helper.setBackgroundColor(R.id.ry_send_log_title, Color.parseColor("#00000000"))
        // setVisible hides with INVISIBLE, so the batch box keeps its space outside selection
        // mode.
        helper.setVisible(R.id.check_batch_select, status == "2")
        helper.getView<View>(R.id.img_call_phone).run {
            setOnClick {
                // Calling needs a confirmation first; a null phone is passed on as an empty
                // string.
                TipTwoDialog(mContext as Activity) {
                    title = "拨打电话"
                    rightText = "拨打"
                    content = "电话号码：${item.phone}"
                    okFun = {
                        callPhone(item.phone ?: "")
                    }
                }.show()
            }
        }
        helper.getView<CheckBox>(R.id.check_send_user).run {
            setOnClick {
                // The flag on the item is the source of truth; redrawing the whole list re-binds
                // every checkbox from isSelect before the new count is reported.
                item.isSelect = !item.isSelect
                notifyDataSetChanged()
                selectBlock.invoke(mData.filter { it.isSelect }.size)
            }
            // Binding from item.isSelect stops a recycled row from showing another record's check
            // state.
            this.isChecked = item.isSelect
        }
        helper.getView<CheckBox>(R.id.check_batch_select).run {
            this.isChecked = item.isSelectAll
            setOnClick {
                // isChecked already reflects the tap, so true means the user just ticked the batch
                // box and the host loads that batch; unticking clears both flags on every row with
                // the same createTime.
                if (isChecked) {
                    getBatchData.invoke(item.createTime)
                } else {
                    mData.forEach {
                        if (it.createTime == item.createTime) {
                            it.isSelect = false
                            it.isSelectAll = false
                        }
                    }
                    notifyDataSetChanged()
                    selectBlock.invoke(mData.filter { it.isSelect }.size)
                }
            }
        }
        helper.setText(R.id.tv_send_user_phone, item.phone)
        helper.setText(R.id.tv_send_user_model, item.templateTitle)
        // The content is prefixed with the signature in 【】 brackets, using the fixed fallback text
        // when signature is null.
        helper.setText(R.id.tv_send_user_content, "【${item.signature ?: "派件助手"}】${item.content}")
        helper.setChecked(R.id.check_send_user, item.isSelect)
        helper.setVisible(R.id.check_send_user, status == "2")
        helper.setVisible(R.id.iv_enter_detail, status != "2")
        // The pickup-code row is shown only when takeCode is non-empty; null or empty values hide
        // it.
        if (item.takeCode?.isNotEmpty() == true) {

            var s = ""
            try {
                s = item.takeCode ?: ""
            } catch (e: Exception) {

            }
            if (s.length > 0) {
                helper.setText(R.id.tv_send_user_code, s)
                helper.setGone(R.id.llCode, true)
            } else {
                helper.setGone(R.id.llCode, false)
            }

        } else {
            helper.setGone(R.id.llCode, false)
        }
        helper.setVisible(R.id.check_send_user, status == "2")
        val llStatus = helper.getView<LinearLayout>(R.id.llStatus)
        // Chips are rebuilt on every bind, so the old ones are removed first or recycled rows
        // would collect chips from earlier records.
        llStatus.removeAllViews()
        // These flags record whether any SMS or VOICE entry exists and choose which screen the
        // detail tap opens.
        var contactSms = false
        var contactPhone = false
        item.noticeStatusList?.forEach {
            if (it.type == "SMS") {
                contactSms = true
            } else if (it.type == "VOICE") {
                contactPhone = true
            }
            AppCompatTextView(mContext).run {
                text = it.desc
                textSize = 13f
                setPadding(5.dp.toInt(), 0, 5.dp.toInt(), 0)
                gravity = Gravity.CENTER
                height = 26.dp.toInt()
                // A status outside SUCCESS, FAIL, INIT and PROCESS gets no background and the
                // default text colour.
                when (it.status) {
                    "SUCCESS" -> {
                        setBackgroundResource(R.drawable.bg_shape_green_shape)

                        setTextColor(
                            Color.parseColor(
                                "#62B9A4"
                            )
                        )

                    }
                    "FAIL" -> {
                        setBackgroundResource(R.drawable.bg_shape_red_shape)
                        setTextColor(Color.parseColor("#EB694A"))
                    }
                    "INIT", "PROCESS" -> {
                        setBackgroundResource(R.drawable.bg_shape_orange_shape)
                        setTextColor(
                            Color.parseColor(
                                "#FC8F09"
                            )
                        )
                    }
                }
                // The view is added before its layoutParams are read because LinearLayout only
                // assigns params on addView; reading them earlier would give null and the cast
                // would fail.
                llStatus.addView(this)
                val layoutParams = layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 6.dp.toInt(), 0)
                setLayoutParams(layoutParams)

            }
        }
        item.takeNum.run {
            // The take-number row is visible only when takeNum is non-empty.
            helper.setGone(R.id.llOddNum, !this.isNullOrEmpty())
        }
        helper.setText(R.id.tvllOddNum, item.takeNum ?: "")


        // The detail tap is wired only outside selection mode, so in mode "2" tapping a row never
        // opens a detail screen.
        if (status != "2") {
            helper.getView<View>(R.id.llDetail).setOnClick {
                if (contactPhone && contactSms) {
                    // With both channels present the user picks one: the first lambda opens the
                    // SMS screen and the trailing one the call screen, each using the first entry
                    // of its type, which exists because the flag for that type was set.
                    BottomDialog(mContext as FragmentActivity, {
                        mContext.startActivity(Intent(mContext, SmsActivity::class.java).apply {
                            putExtra("record", SystemRecordEntity(mutableListOf<SystemRecordEntityItem>().apply {
                                add(
                                    SystemRecordEntityItem(
                                        item.content,
                                        item.createTime,
                                        item.noticeStatusList!!.first { j -> j.type == "SMS" }.status,
                                        item.noticeStatusList!!.first { j -> j.type == "SMS" }.desc
                                    )
                                )
                            }, item.phone))
                        })
                    }) {

                        mContext.startActivity(Intent(mContext, PhoneActivity::class.java).apply {
                            putExtra("record", SystemRecordEntity(mutableListOf<SystemRecordEntityItem>().apply {
                                add(
                                    SystemRecordEntityItem(
                                        item.content,
                                        item.createTime,
                                        item.noticeStatusList!!.first { j -> j.type == "VOICE" }.status,
                                        item.noticeStatusList!!.first { j -> j.type == "VOICE" }.desc
                                    )
                                )
                            }, item.phone))
                        })
                    }.show()
                } else if (contactSms) {
                    // With SMS entries but no VOICE entry, the record sent to SmsActivity uses the
                    // first status entry in the list.
                    mContext.startActivity(Intent(mContext, SmsActivity::class.java).apply {
                        putExtra("record", SystemRecordEntity(mutableListOf<SystemRecordEntityItem>().apply {
                            add(
                                SystemRecordEntityItem(
                                    item.content,
                                    item.createTime,
                                    item.noticeStatusList!![0].status,
                                    item.noticeStatusList!![0].desc
                                )
                            )
                        }, item.phone))
                    })
                } else if (!item.noticeStatusList.isNullOrEmpty()) {
                    // Reached when no SMS entry exists but at least one status entry is present;
                    // a row without any notice status does nothing on tap.
                    mContext.startActivity(Intent(mContext, PhoneActivity::class.java).apply {
                        putExtra("record", SystemRecordEntity(mutableListOf<SystemRecordEntityItem>().apply {
                            add(
                                SystemRecordEntityItem(
                                    item.content,
                                    item.createTime,
                                    item.noticeStatusList!![0].status,
                                    item.noticeStatusList!![0].desc
                                )
                            )
                        }, item.phone))
                    })
                }
            }

        }
    }

    /**
     * Returns a new mutable list holding only the selected items; changing that list does not
     * change mData.
     */
    fun getSelectOrder() = mData.filter { it.isSelect }.toMutableList()
    fun refreshCount() {
        // Re-sends the current selected count, for use when isSelect flags change outside the row
        // listeners, as after the host loads a batch.
        selectBlock.invoke(mData.filter { it.isSelect }.size)
    }
}
