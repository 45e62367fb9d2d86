/*
 * Links an order number to an express company that can be set later.
 */
package com.zx.station.bean

data class OrderNumberExpress(
    val orderNumber: String,
    var expressCompanyEntity: ExpressCompanyEntity? = null
)
