/*
 * Adds two status states, 5 and 6, each mapped to its own layout, and starts the item in the
 * normal state.
 */
package com.zx.station.page.search

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.zx.station.R

class SearchStatusItem : DslAdapterStatusItem() {

    companion object {
        const val PHONE_EMPTY = 5
        const val NUMBER_EMPTY = 6
    }

    init {
        itemStateLayoutMap[PHONE_EMPTY] = R.layout.phone_empty
        itemStateLayoutMap[NUMBER_EMPTY] = R.layout.number_empty

        itemState = DslAdapterStatusItem.ADAPTER_STATUS_NORMAL
    }

}
