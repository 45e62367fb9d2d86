/*
 * Holds the screen's two tab titles, in page order.
 */
package com.zx.station.page.inventory_record

import com.zx.station.base.YzViewModel

class InventoryRecordViewModel : YzViewModel() {
    val titles= listOf("入库记录","出库记录")
}
