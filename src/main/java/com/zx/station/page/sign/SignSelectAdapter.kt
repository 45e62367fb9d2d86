/*
 * Renders the flattened signature list with two row layouts: type 1 for SignaTurDto content rows
 * and type 0 for SignTitle headers. A content row whose signature_content equals selectSign is
 * tinted colorAccent, and every other content row is set to grey.
 */
package com.zx.station.page.sign

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zx.station.R
import com.zx.station.bean.SignTitle
import com.zx.station.bean.SignaTurDto

class SignSelectAdapter(data: MutableList<MultiItemEntity>,private val selectSign:String): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.sign_select_item)
        addItemType(0, R.layout.sign_select_title)
    }
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Any item type other than 1 is cast to SignTitle, so list entries must be either
        // SignaTurDto with type 1 or SignTitle.
        when(item?.itemType){
            1 ->{
                val signaTur = item as SignaTurDto
                helper.setText(R.id.tvSignContent, signaTur.signature_content ?: "")
                // The color is set on every bind, in both branches, so a recycled row does not
                // keep a previous highlight.
                if(selectSign == signaTur.signature_content){
                    helper.setTextColor(R.id.tvSignContent,ContextCompat.getColor(mContext,R.color.colorAccent))
                }else{
                    helper.setTextColor(R.id.tvSignContent,Color.parseColor("#666666"))
                }
            }
            else ->{
                // A null item or a null title shows as empty text.
                helper.setText(R.id.tvSignTitle, (item as SignTitle?)?.title ?: "")
            }
        }

    }
}
