/*
 * Binds each monthly usage record to a row showing its date and counts, and gives every row its
 * own nested detail list. Checking the row's checkbox reveals the detail container and asks the
 * activity's getDay for that date's records. Those records land in the row's detail adapter.
 */
package com.zx.station.page.notify_data

import android.view.View
import android.widget.CheckBox
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.NotifyDto

class NotifyDataAdapter(private val notifyDataActivity: NotifyDataActivity): BaseQuickAdapter<NotifyDto, BaseViewHolder>(R.layout.item_notify_data) {
  override fun convert(helper: BaseViewHolder, item: NotifyDto?) {
    // A null item shows as the text "null", both here and in the counts below.
    helper.setText(R.id.tvDate,item?.date.toString())
    helper.setText(R.id.tvData,"短信:${item?.SMS}\n语音:${item?.VOICE}\n累计扣次数:${item?.TOTAL}" )
    val linearLayoutManager = LinearLayoutManager(this.mContext)
    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
    val notifyDataDetailRV = helper.getView<RecyclerView>(R.id.rv_notify_data_detail).also {
      it.layoutManager = linearLayoutManager
    }
    // A new detail adapter is made on every bind, so details fetched earlier are no longer shown
    // once the row is rebound.
    val notifyDataDetailAdapter = NotifyDataDetailAdapter()
    notifyDataDetailRV.adapter = notifyDataDetailAdapter
    helper.getView<CheckBox>(R.id.checkbox_look_notify_data_detail).setOnCheckedChangeListener { buttonView, isChecked ->
      (buttonView as CheckBox).text = if (isChecked) "收起详情" else "查看详情"
      val visible = if (isChecked) View.VISIBLE else View.GONE
      helper.getView<NestedScrollView>(R.id.scroll_notify_data_detail).run {
        visibility = visible
      }
      // Data is fetched each time the box is checked, while unchecking only hides the container.
      if (isChecked){
        notifyDataActivity.getDay(item?.date,notifyDataDetailAdapter)
      }

    }
  }
}
