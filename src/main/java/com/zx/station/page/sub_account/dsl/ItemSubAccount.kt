/*
 * Renders one sub-account row in a DSL adapter list. The constructor's SubAccount fills three text
 * views, and its status decides how the disable/enable button and the status icon look. Taps on
 * that button or on the edit button pass the same SubAccount back through the opera and edit
 * callbacks, which the owner sets before the row is bound.
 */
package com.zx.station.page.sub_account.dsl

import android.graphics.Color
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.SubAccount
import util.extended.gone
import util.extended.visible

class ItemSubAccount(
    var subAccountInfo: SubAccount,
    private val stationName: String
) : DslAdapterItem() {

    /**
     * Called with the row's SubAccount when tvDisable is tapped; while it is null the tap does
     * nothing.
     */
    var opera: ((SubAccount) -> Unit)? = null
    var edit: ((SubAccount) -> Unit)? = null

    init {
        itemLayoutId = R.layout.item_sub_account
        // The tag comes from subAccountNo, so rows are identified by sub-account number.
        itemTag = subAccountInfo.subAccountNo
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.tv_station_account)?.run {
            text = subAccountInfo.account
        }
        itemHolder.tv(R.id.tv_station_sub_account)?.run {
            text = subAccountInfo.subAccountNo
        }
        itemHolder.tv(R.id.tv_station_sub_account_name)?.run {
            text = subAccountInfo.subAccountName
        }
        // Only the exact string NORMAL counts as active; any other status shows the status icon
        // and the enable-style button instead.
        if(subAccountInfo.status == "NORMAL"){
            itemHolder.img(R.id.ivDisableStatus)?.gone()
            itemHolder.tv(R.id.tvDisable)?.run {
                text = "禁用账号"
                setTextColor(Color.parseColor("#FFF7585C"))
                setBackgroundResource(R.drawable.bg_item_sub_account_no_enable)
            }
        }else{
            itemHolder.img(R.id.ivDisableStatus)?.visible()
            itemHolder.tv(R.id.tvDisable)?.run {
                text ="解封账号"
                setTextColor(Color.parseColor("#FF62B9A4"))
                setBackgroundResource(R.drawable.bg_item_sub_account_enable)
            }

        }

        itemHolder.click(R.id.tvDisable) {
            opera?.invoke(subAccountInfo)
        }
        itemHolder.click(R.id.tvEdit) {
            edit?.invoke(subAccountInfo)
        }
    }
}
