/*
 * Binds each blacklist entry's phone to its row and registers the delete icon as a child click,
 * which the activity's listener handles by position.
 */
package com.zx.station.page.blacklist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.BlackItemDto

class BlackListAdapter : BaseQuickAdapter<BlackItemDto, BaseViewHolder>(R.layout.black_list_item) {
    override fun convert(helper: BaseViewHolder, item: BlackItemDto?) {
        helper.setText(R.id.tv_phone_number, item?.phone)
        helper.addOnClickListener(R.id.img_delete_phone)
    }
}
