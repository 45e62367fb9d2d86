package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SMS packages, orders and usage of the backend stand-in. Billing is a plain stand-in: an order
 * stays unpaid ("NOT_PAY") unless a test marks it paid with [markPaid]; only then does the
 * station's balance grow by the package. Usage is counted from the notices sent.
 */
class SmsPackage(val id: Int, val count: Int, val price: Int, val original: Int, val recommended: Boolean)

class Order(val orderNo: String, val pack: SmsPackage, val payChannel: String, val createTime: Long = System.currentTimeMillis(), var status: String = "NOT_PAY")

/** The packages on sale; prices in fen, whole yuan (the app reads the amounts as whole yuan). */
val packages = listOf(
    SmsPackage(1, 100, 500, 600, false),
    SmsPackage(2, 500, 2000, 3000, true),
    SmsPackage(3, 1000, 4000, 6000, false)
)

val StationBackend.Station.orders: MutableList<Order>
    get() = keep("orders") { CopyOnWriteArrayList<Order>() }

private fun StationBackend.order(no: String): Pair<StationBackend.Station, Order> = accounts.values.map { it.station }.distinct()
    .firstNotNullOfOrNull { s -> s.orders.firstOrNull { it.orderNo == no }?.let { s to it } }
    ?: throw StationBackend.Failure(1701, "订单不存在")

/** The payment of order [orderNo] arrives: the order is paid and its package added to the balance. */
fun StationBackend.markPaid(orderNo: String) {
    val (station, order) = order(orderNo)
    synchronized(station) {
        if (order.status != "SUCCESS") {
            order.status = "SUCCESS"
            station.balance.addAndGet(order.pack.count)
        }
    }
}

private fun format(pattern: String, millis: Long) = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

/** SMS and voice notices sent per period ([pattern] names it), newest first. */
private fun StationBackend.Station.usage(pattern: String, of: (Notice) -> Boolean = { true }): Map<String, Map<String, Int>> =
    notices.filter(of).sortedByDescending { it.batchMillis }.groupBy { format(pattern, it.batchMillis) }
        .mapValues { (_, list) ->
            val voice = list.count { it.sendType == "SMS_PLUS_VOICE" || it.sendType == "VOICE" }
            val sms = list.count { it.sendType != "VOICE" }
            mapOf("SMS" to sms, "VOICE" to voice, "TOTAL" to sms + voice)
        }

fun StationBackend.installMoney() {
    route("/pay/package/list") { call ->
        mapOf(
            "package_list" to packages.map {
                mapOf(
                    "id" to it.id, "count" to it.count, "discount" to it.price.toFloat(), "total_amount" to it.price / 100,
                    "original_amount" to it.original / 100, "package_type" to "SMS", "recommendation" to if (it.recommended) 1 else 0, "status" to 1
                )
            },
            "user_info" to mapOf("id" to call.account!!.id, "phone" to call.station.phone, "balance" to call.station.balance.get(), "cumulative" to call.station.used.get())
        )
    }
    route("/pay/apply") { call ->
        val pack = packages.firstOrNull { it.id.toString() == call.param("package_id") } ?: throw StationBackend.Failure(1702, "请先选择套餐")
        val channel = call.param("pay_channel")
        if (channel != "WECHAT" && channel != "ALI_PAY") throw StationBackend.Failure(1703, "不支持的支付方式")
        val order = Order("SO" + System.currentTimeMillis() + newId(), pack, channel)
        call.station.orders += order
        val payInfo = if (channel == "WECHAT") {
            """{"partnerid":"1900000109","prepayid":"wx${order.orderNo}","package":"Sign=WXPay","noncestr":"${order.orderNo.hashCode()}","timestamp":"${order.createTime / 1000}","sign":"stand-in"}"""
        } else {
            "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=${order.orderNo}&total_amount=${pack.price / 100.0}&sign=stand-in"
        }
        mapOf("order_no" to order.orderNo, "pay_info" to payInfo)
    }
    route("/pay/query") { call ->
        val order = call.station.orders.firstOrNull { it.orderNo == call.param("order_no") } ?: throw StationBackend.Failure(1701, "订单不存在")
        mapOf("orderNo" to order.orderNo, "status" to order.status, "statusDesc" to if (order.status == "SUCCESS") "支付成功" else "未支付")
    }
    route("/order/query") { call ->
        val order = call.station.orders.firstOrNull { it.orderNo == call.param("order_no") } ?: throw StationBackend.Failure(1701, "订单不存在")
        if (order.status != "SUCCESS") throw StationBackend.Failure(1704, "订单未支付")
        mapOf("order_info" to order.pack.count, "balance" to call.station.balance.get())
    }
    route("/order/list") { call ->
        StationBackend.Page.of(call, call.station.orders.filter { it.status == "SUCCESS" }.sortedByDescending { it.createTime }) { orders ->
            mapOf("list" to orders.map {
                mapOf("status" to it.status, "amount" to it.pack.price / 100f, "recharge_count" to it.pack.count, "create_time" to time(it.createTime))
            })
        }
    }
    route("/report/list_by_month") { call ->
        StationBackend.Page.of(call, call.station.usage("yyyy-MM").entries.toList(), 12) { items -> mapOf("data" to items.associate { it.key to it.value }) }
    }
    route("/report/list_by_day") { call ->
        val month = call.param("month")
        call.station.usage("yyyy-MM-dd") { format("yyyy-MM", it.batchMillis) == month }
    }
}
