package backend

import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** One number on a station's blacklist. */
class BlackPhone(val id: Int, val phone: String)

/**
 * What the reporting platform holds for one parcel: its put-in report and, once it left the
 * station, its taken-out report. A report fails when the parcel's phone is not a full mobile
 * number (the platform needs one); a parcel without a courier company can't be reported at all.
 */
class Report(var entry: String? = null, var delivery: String? = null)

val StationBackend.Station.blacklist: MutableList<BlackPhone>
    get() = keep("blacklist") { CopyOnWriteArrayList<BlackPhone>() }

/** Parcel id to its reports, made as the station's parcels come in and go out. */
val StationBackend.Station.reports: MutableMap<Int, Report>
    get() = keep("reports") { ConcurrentHashMap<Int, Report>() }

/** The push registration id ("cid") the station's app last sent with its common params. */
val StationBackend.Station.pushId: StringBuilder
    get() = keep("pushId") { StringBuilder() }

private fun StationBackend.Call.notePushId() {
    val cid = param("cid")
    // The app sends it with every request, several at once: one writer at a time.
    if (cid.isNotEmpty()) station.pushId.let { synchronized(it) { it.setLength(0); it.append(cid) } }
}

private const val SYNC_PAGE_SIZE = 20

private fun reportable(p: Parcel) = Regex("^1\\d{10}$").matches(p.phone)

/** Reports what happened to the station's parcels since the last look: put in, then taken out. */
private fun StationBackend.Station.upload() {
    parcels.filter { it.expressCompany != null }.forEach { p ->
        val r = reports.getOrPut(p.id) { Report() }
        if (r.entry == null) r.entry = if (reportable(p)) "SUCCESS" else "FAIL"
        if (p.status != "ENTRY" && r.delivery == null) r.delivery = if (reportable(p)) "SUCCESS" else "FAIL"
    }
}

/** Whether [millis] falls in the app's range: TODAY, YESTERDAY, BEFORE_YESTERDAY, LAST_THREE_DAY or ALL. */
private fun inRange(millis: Long, time: String): Boolean {
    val day = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val dayMs = 24L * 3600 * 1000
    return when (time) {
        "TODAY" -> millis >= day
        "YESTERDAY" -> millis >= day - dayMs && millis < day
        "BEFORE_YESTERDAY" -> millis >= day - 2 * dayMs && millis < day - dayMs
        "LAST_THREE_DAY" -> millis >= day - 2 * dayMs
        else -> true
    }
}

private fun entity(p: Parcel, status: String, desc: String, detail: String?) = mapOf(
    "id" to p.id, "odd_number" to p.oddNumber, "article_number" to p.articleNumber,
    "express_company" to p.expressCompany, "status" to status, "express_status_desc" to desc, "detail" to detail
)

fun StationBackend.installMisc() {
    route("/user_phone/black/list") { call ->
        call.notePushId()
        val list = call.station.blacklist.map { mapOf("id" to it.id, "phone" to it.phone) }
        mapOf("count" to list.size, "list" to list)
    }
    route("/user_phone/black/save") { call ->
        val phone = call.param("phone").replace(" ", "")
        if (!Regex("^1\\d{10}$").matches(phone)) throw StationBackend.Failure(1001, "手机号码格式不正确")
        val list = call.station.blacklist
        if (list.any { it.phone == phone }) throw StationBackend.Failure(1002, "该手机号已在黑名单内")
        list.add(0, BlackPhone(newId(), phone))
        null
    }
    route("/user_phone/black/delete") { call ->
        val id = call.param("id").toIntOrNull()
        val list = call.station.blacklist
        val item = list.firstOrNull { it.id == id } ?: throw StationBackend.Failure(1003, "号码不存在")
        list.remove(item)
        null
    }

    route("/report_inventory/list") { call ->
        val station = call.station
        call.notePushId()
        station.upload()
        val type = call.param("type")
        val time = call.param("time").ifEmpty { "ALL" }
        val rows = station.parcels.sortedByDescending { it.createTime }.flatMap { p ->
            val r = station.reports[p.id]
            val entryAt = p.createTime
            val outAt = p.deliveryTime ?: p.createTime
            when (type) {
                "ENTRY" -> listOfNotNull(if (r?.entry == "SUCCESS" && inRange(entryAt, time)) entity(p, "SUCCESS", "入库上传成功", null) else null)
                "DELIVERY" -> listOfNotNull(if (r?.delivery == "SUCCESS" && inRange(outAt, time)) entity(p, "SUCCESS", "出库上传成功", null) else null)
                "FAIL" -> listOfNotNull(
                    if (r?.entry == "FAIL" && inRange(entryAt, time)) entity(p, "FAIL", "入库上传失败", "收件人手机号不完整") else null,
                    if (r?.delivery == "FAIL" && inRange(outAt, time)) entity(p, "FAIL", "出库上传失败", "收件人手机号不完整") else null
                )
                "NOT_UPLOAD" -> listOfNotNull(if (p.expressCompany == null && inRange(entryAt, time)) entity(p, "NOT_UPLOAD", "不能上传", "未选择快递公司") else null)
                else -> throw StationBackend.Failure(1001, "类型不正确")
            }
        }
        StationBackend.Page.of(call, rows, SYNC_PAGE_SIZE) { items -> mapOf("total" to rows.size, "list" to items) }
    }
    route("/report_inventory/reupload") { call ->
        val station = call.station
        station.upload()
        // Failed reports are sent again with the parcel as it is now (its phone may have been mended).
        station.parcels.forEach { p ->
            val r = station.reports[p.id] ?: return@forEach
            if (r.entry == "FAIL" && reportable(p)) r.entry = "SUCCESS"
            if (r.delivery == "FAIL" && reportable(p)) r.delivery = "SUCCESS"
        }
        null
    }
}
