/*
 * Status item for the sub-account list that shows the empty-manage layout for state 1.
 */
package com.zx.station.page.sub_account.dsl

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.zx.station.R

class ItemSubAccountStatus : DslAdapterStatusItem() {

    init {
        itemStateLayoutMap[1] = R.layout.empty_sub_account_manage
    }
}
