/*
 * A DslAdapter list item that shows one DataSyncEntity: its odd and article numbers, a status text
 * colored by result, and a detail row that appears only when detail text exists. Each bind rereads
 * the entity this item holds, so the views reflect it at bind time.
 */
package com.zx.station.page.data_synchronization.fragment

import android.widget.LinearLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.DataSyncEntity
import util.extended.getApplication
import util.extended.gone
import util.extended.visible

class DataSyncDslAdapter(private val dataSyncEntity: DataSyncEntity) : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.data_sync_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_odd_number)?.text = dataSyncEntity.oddNumber
        itemHolder.tv(R.id.tvArticleNumber)?.text = dataSyncEntity.articleNumber
        itemHolder.tv(R.id.tvDynamic)?.apply {
            text = dataSyncEntity.expressStatusDesc
            this.setTextColor(
                if (dataSyncEntity.status == "FAIL") {
                    getApplication().getColor(R.color.redpack_red)
                } else {
                    getApplication().getColor(R.color.colorAccent)
                }
            )
        }

        itemHolder.v<LinearLayout>(R.id.ll_detail)?.apply {
            // Elvis binds tighter than >, so a null or empty detail gives 0 and hides the row with
            // gone, which also frees its space.
            if (dataSyncEntity.detail?.length ?: 0 > 0) {
                this.visible()
            } else {
                this.gone()
            }
        }

    }


}
