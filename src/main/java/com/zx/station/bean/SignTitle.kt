/*
 * Heading row for a multi-type adapter list, with item type always 0.
 */
package com.zx.station.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SignTitle(val title:String):MultiItemEntity {
    override val itemType: Int get() {
        return  0
    }

}
