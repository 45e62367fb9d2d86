/*
 * Shows the detail of one SystemRecordEntity passed under the intent extra "record": its phone
 * number, a location line looked up from that number, and a vertical list with one row per entry
 * in its list. The adapter is attached and filled only inside the null check on the extra, so
 * without it no rows are added. Each row shows the entry's description in its own color, the
 * record's phone, and the entry's creation time in a shorter month, day and time form.
 */
package com.zx.station.page.system_page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.angcyo.dsladapter.DslAdapter
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.bean.SystemRecordEntity
import com.zx.station.databinding.PhoneLayoutBinding
import com.zx.station.util.PhoneNumberGeo
import util.DateUtil
import util.extended.tryCatch
import util.extended.vertical

class PhoneActivity: AppCompatActivity() {
    lateinit var phoneLayoutBinding:PhoneLayoutBinding

    /**
     * Created with the activity and attached to recList once the record is read; rows are added
     * with renderDslItem in list order.
     */
    val dslAdapter = DslAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneLayoutBinding = PhoneLayoutBinding.inflate(layoutInflater)
        phoneLayoutBinding.apply {
            setContentView(root)
            ImmersionBar.with(this@PhoneActivity)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init()
            phoneToolbar.setBackX(R.drawable.ic_back_dark)
            intent?.apply {
                val mParcelableExtra = this.getParcelableExtra<SystemRecordEntity>("record")

                mParcelableExtra?.let {
                    tvPhone.text = it.phone

                    // The lookup runs inside tryCatch, and a null result leaves tvLocation
                    // untouched.
                    tryCatch {
                        val pgsResult = PhoneNumberGeo().lookup(it.phone)
                        pgsResult?.let {
                            // Province and city are joined with no space between them, and the
                            // phone type follows after one space.
                            tvLocation.text = "${it.province}${it.city} ${it.phoneType}"
                        }
                    }

                    recList.vertical()
                    recList.adapter = dslAdapter
                    it.list?.forEach { item->
                        dslAdapter.renderDslItem{
                            itemLayoutId = R.layout.phone_item_layout
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tvStatus)?.apply {
                                    text = item.getDesc()
                                    setTextColor(item.getDescColor())
                                }
                                itemHolder.tv(R.id.tvPhone)?.apply {
                                    // Here `it` is still the outer record, so every row shows the
                                    // same phone as the header.
                                    text = it.phone
                                }
                                itemHolder.tv(R.id.tvTime)?.apply {
                                    // createTime is read with the pattern yyyy-MM-dd HH:mm:ss and
                                    // shown as month, day and time to the minute, with the year
                                    // and seconds dropped.
                                    text = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",item.createTime?:"","MM月dd日 HH:mm")
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}
