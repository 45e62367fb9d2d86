/*
 * Handles the user choosing an express company: it stores the choice on the current order and
 * refreshes the order label.
 */
package com.zx.station.page.warehousing

import com.zx.station.bean.ExpressCompanyEntity
import com.zx.station.bean.OrderNumberExpress

internal class ExpressCompanySelectedAction(private val activity: WarehousingActivity, private val express: OrderNumberExpress) :
    (ExpressCompanyEntity) -> Unit {
    override fun invoke(entity: ExpressCompanyEntity) {
        // If there is no current order value, this assignment is skipped but the label below is
        // still updated.
        activity.warehousingViewModel.orderNumber.value?.expressCompanyEntity = entity
        // For example, name "A" and number "123" give "A 123".
        activity.layoutBinding.tvOrderNumber.setText(entity.expressName + " " + express.orderNumber)
    }
}
