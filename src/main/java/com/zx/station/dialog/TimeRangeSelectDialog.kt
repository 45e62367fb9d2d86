/*
 * Lists time ranges as radio-style rows in a RecyclerView and reports the one the user taps. Each
 * TimeRangeEntity becomes a DslAdapter item bound from its desc and select fields. A tap marks
 * that entry selected, passes it to selectFun and closes the dialog, and a placeholder item
 * follows the rows.
 */
package com.zx.station.dialog

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialog
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.zx.station.R
import com.zx.station.bean.TimeRangeEntity
import util.extended.setOnClick

class TimeRangeSelectDialog(
	activity: Activity,
	private val dataList: MutableList<TimeRangeEntity>,
	private val selectFun: (TimeRangeEntity) -> Unit
) : BaseDialog(activity) {
	override fun getLayoutID(): Int {
		return R.layout.time_range_layout
	}

	override fun initView() {
		findViewById<ImageView>(R.id.ivClose).setOnClick {
			this.dismiss()
		}
		findViewById<RecyclerView>(R.id.recList).layoutManager = LinearLayoutManager(context)
		val adapter = DslAdapter()
		// The index i is captured so that the click updates the caller's own list entry, which
		// selectFun then receives.
		for ((i, timeRangeEntity) in dataList.withIndex()) {
			adapter.run {
				DslAdapterItem().apply {
					itemLayoutId = R.layout.time_range_item
					itemBindOverride = { holder, _, _, _ ->
						holder.tv(R.id.tvLabel)?.text = timeRangeEntity.desc
						holder.img(R.id.ivRadio)?.isSelected = timeRangeEntity.select
						holder.click(R.id.llItem) {
							dataList[i].select = true
							selectFun(dataList[i])
							this@TimeRangeSelectDialog.dismiss()
						}
					}
					this@run.addLastItem(this)
				}
			}
		}
		// The placeholder is added after the loop, so it is always last, even when dataList is
		// empty.
		adapter.run {
			DslAdapterItem().apply {
				itemLayoutId = R.layout.placeholder_layout
				this@run.addLastItem(this)
			}
		}
		findViewById<RecyclerView>(R.id.recList).adapter = adapter
	}

	override fun initData() {
	}
}
