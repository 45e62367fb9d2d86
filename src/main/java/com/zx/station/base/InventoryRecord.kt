/*
 * Marks whether an inventory record was stored into or taken out of a cabinet.
 */
package com.zx.station.base

enum class InventoryRecord {
    Warehousing,        //已入柜
    Delivery            //已出柜

}
