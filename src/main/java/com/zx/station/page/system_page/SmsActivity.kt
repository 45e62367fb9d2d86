/*
 * Shows the SMS history of one SystemRecordEntity passed under the intent extra "record": its
 * phone number, a location line looked up from that number, and a vertical list. The list starts
 * with a fixed header row and then holds one row per entry in the record's list, each showing the
 * message content, its SMS status with the time of day, and its month and day. All of this happens
 * inside the null check on the extra, so without it nothing is rendered below the toolbar.
 */
package com.zx.station.page.system_page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.angcyo.dsladapter.DslAdapter
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.bean.SystemRecordEntity
import com.zx.station.databinding.SmsLayoutBinding
import com.zx.station.util.PhoneNumberGeo
import util.DateUtil
import util.extended.tryCatch
import util.extended.vertical

class SmsActivity: AppCompatActivity() {
    lateinit var smsLayoutBinding:SmsLayoutBinding

    val dslAdapter = DslAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        smsLayoutBinding = SmsLayoutBinding.inflate(layoutInflater)
        smsLayoutBinding.apply {
            setContentView(root)
            ImmersionBar.with(this@SmsActivity)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init()
            smsToolBar.setBackX(R.drawable.ic_back_dark)
            intent?.apply {
                val mParcelableExtra = this.getParcelableExtra<SystemRecordEntity>("record")

                mParcelableExtra?.let {
                    tvPhone.text = it.phone

                    // The location lookup runs inside tryCatch, and a null result leaves
                    // tvLocation untouched.
                    tryCatch {
                        val pgsResult = PhoneNumberGeo().lookup(it.phone)
                        pgsResult?.let {
                            tvLocation.text = "${it.province}${it.city} ${it.phoneType}"
                        }
                    }

                    recList.vertical()
                    recList.adapter = dslAdapter

                    // The header item has no bind step and is added before the loop, so it stays
                    // first even when the record's list is null or empty.
                    dslAdapter.renderDslItem{
                        itemLayoutId = R.layout.sms_heads_layout
                    }

                    it.list?.forEach { item->
                        dslAdapter.renderDslItem{
                            itemLayoutId = R.layout.sms_item_layout
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tvContent)?.apply {
                                    text = item.content
                                }
                                itemHolder.tv(R.id.tvStatus)?.apply {
                                    // The status line gets only the hour and minute of createTime
                                    // after the SMS description, while tvTime below carries the
                                    // month and day, so one timestamp is split across two views.
                                    text = "${item.getSmsDesc()} ${DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",item.createTime?:"","HH:mm")}"
                                }
                                itemHolder.tv(R.id.tvTime)?.apply {
                                    // Unlike the phone detail screen, this pattern has no time
                                    // part and no trailing 日.
                                    text = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",item.createTime?:"","MM月dd")
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}
