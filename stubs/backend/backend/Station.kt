package backend

import java.util.concurrent.ConcurrentHashMap

/**
 * The station's own data (name, contact, address, door and ID photos, audit state), the code sent
 * to the contact phone before saving, and the parcel-collection (代收) services it has opened.
 */
class StationData(val id: Int, val accountId: Int, val account: String, val createTime: Long) {
    var name = ""
    var contactName = ""
    var contactPhone = ""
    var province = ""
    var city = ""
    var area = ""
    var county = ""
    var detail = ""
    var lon = ""
    var lat = ""
    var storeImgUrl = ""
    var idCardFrontUrl = ""
    var idCardBackUrl = ""
    var modifyTime = createTime

    /** WAIT_AUDIT after each save or update, then PASS or REJECT when audited ([StationBackend.audit]). */
    var status = "WAIT_AUDIT"
    var rejectReason: String? = null
}

/** The station's data, null until the admin saves it. */
var StationBackend.Station.data: StationData?
    get() = store["data"] as StationData?
    set(value) {
        if (value == null) store.remove("data") else store["data"] = value
    }

/** The last code sent by /post_station/send_code, per phone. */
val StationBackend.Station.stationCodes: MutableMap<String, String>
    get() = keep("stationCodes") { ConcurrentHashMap<String, String>() }

/** Ids of the collection services the station has opened. */
val StationBackend.Station.openCollections: MutableSet<Int>
    get() = keep("openCollections") { ConcurrentHashMap.newKeySet<Int>() }

/** A parcel-collection service a station may open. */
class CollectionService(val id: Int, val name: String, val description: String, val detail: String, val content: List<Pair<String, String>>)

val collectionServices = listOf(
    CollectionService(
        1, "中通代收", "中通快递到站件自动代收", "开通后，中通快递员派送到本站的快件入库时自动完成代收",
        listOf("代收范围" to "中通快递派送到本站的快件", "操作要求" to "快递员做派件操作，不能做签收操作")
    ),
    CollectionService(
        2, "圆通代收", "圆通快递到站件自动代收", "开通后，圆通快递员派送到本站的快件入库时自动完成代收",
        listOf("代收范围" to "圆通快递派送到本站的快件", "操作要求" to "快递员做派件操作，不能做签收操作")
    )
)

/** Marks the station of [phone] as audited: PASS, or REJECT with [reason]. */
fun StationBackend.audit(phone: String, pass: Boolean, reason: String? = null) {
    val data = accounts[phone]?.station?.data ?: error("no station data for $phone")
    data.status = if (pass) "PASS" else "REJECT"
    data.rejectReason = if (pass) null else reason
}

/** Where the backend keeps an uploaded file under [key]; the app shows it from here. */
private fun StationBackend.fullUrl(key: String) = if (key.isEmpty()) "" else "$url/files/$key"

private fun StationBackend.stationJson(data: StationData) = mapOf(
    "account" to data.account,
    "account_id" to data.accountId,
    "area" to data.area,
    "city" to data.city,
    "contact_name" to data.contactName,
    "contact_phone" to data.contactPhone,
    "county" to data.county,
    "create_time" to time(data.createTime),
    "detail" to data.detail,
    "id" to data.id,
    "modify_time" to time(data.modifyTime),
    "name" to data.name,
    "province" to data.province,
    "lon" to data.lon,
    "lat" to data.lat,
    "store_img_url" to data.storeImgUrl,
    "store_img_full_url" to fullUrl(data.storeImgUrl),
    "id_card_front_url" to data.idCardFrontUrl,
    "id_card_front_full_url" to fullUrl(data.idCardFrontUrl),
    "id_card_back_url" to data.idCardBackUrl,
    "id_card_back_full_url" to fullUrl(data.idCardBackUrl),
    "status" to data.status,
    "reject_reason" to data.rejectReason
)

private fun admin(call: StationBackend.Call): StationBackend.Account {
    val account = call.account!!
    if (!account.isAdmin) throw StationBackend.Failure(1004, "请通过主账号操作")
    return account
}

/** Checks what /post_station/save and /update carry and writes it into [data]. */
private fun fill(call: StationBackend.Call, data: StationData) {
    fun need(name: String, message: String) = call.param(name).trim().ifEmpty { throw StationBackend.Failure(1020, message) }
    val name = need("station_name", "请填写驿站名称")
    val contactName = need("station_contact_name", "请填写联系人")
    val phone = need("station_contact_phone", "请填写联系电话")
    if (!Regex("^1\\d{10}$").matches(phone)) throw StationBackend.Failure(1021, "手机号码格式不正确")
    val province = need("station_province", "请选择所在地区")
    val detail = need("station_detail", "请填写详细地址")
    val store = need("store_img_url", "请上传门头照片")
    val front = need("id_card_front_url", "请上传身份证正面照片")
    val back = need("id_card_back_url", "请上传身份证反面照片")
    val codes = call.station.stationCodes
    if (codes[phone] == null || codes[phone] != call.param("code")) throw StationBackend.Failure(1002, "验证码错误")
    codes.remove(phone)
    data.name = name
    data.contactName = contactName
    data.contactPhone = phone
    data.province = province
    data.city = call.param("station_city")
    data.area = call.param("station_area")
    data.county = call.param("station_county")
    data.detail = detail
    data.lon = call.param("lon")
    data.lat = call.param("lat")
    data.storeImgUrl = store
    data.idCardFrontUrl = front
    data.idCardBackUrl = back
    data.modifyTime = System.currentTimeMillis()
    data.status = "WAIT_AUDIT"
    data.rejectReason = null
}

fun StationBackend.installStation() {
    // A station not yet saved is answered as an empty entity (no status), which the app offers to fill in.
    route("/post_station/info") { call -> call.station.data?.let { stationJson(it) } ?: emptyMap<String, Any>() }
    route("/post_station/send_code") { call ->
        val phone = call.param("phone")
        if (!Regex("^1\\d{10}$").matches(phone)) throw StationBackend.Failure(1001, "手机号码格式不正确")
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        call.station.stationCodes[phone] = code
        println("[backend] 驿站验证码 $phone: $code")
        null
    }
    route("/post_station/save") { call ->
        val account = admin(call)
        val station = call.station
        synchronized(station) {
            if (station.data != null) throw StationBackend.Failure(1022, "驿站信息已存在")
            val data = StationData(newId(), account.id, account.phone, System.currentTimeMillis())
            fill(call, data)
            station.data = data
        }
        null
    }
    route("/post_station/update") { call ->
        admin(call)
        val data = call.station.data ?: throw StationBackend.Failure(1023, "驿站信息不存在")
        if (call.param("id") != data.id.toString()) throw StationBackend.Failure(1023, "驿站信息不存在")
        synchronized(call.station) { fill(call, data) }
        null
    }
    route("/collection/list") { call ->
        val open = call.station.openCollections
        collectionServices.map { service ->
            mapOf(
                "id" to service.id,
                "name" to service.name,
                "description" to service.description,
                "detail" to service.detail,
                "status" to (service.id in open),
                "content" to service.content.map { mapOf("title" to it.first, "desc" to it.second) }
            )
        }
    }
    route("/collection/open") { call ->
        admin(call)
        val id = call.param("id").toIntOrNull()
        if (collectionServices.none { it.id == id }) throw StationBackend.Failure(1024, "代收服务不存在")
        if (call.station.data?.status != "PASS") throw StationBackend.Failure(1025, "驿站信息审核通过后才能开通代收")
        call.station.openCollections.add(id!!)
        null
    }
    route("/collection/close") { call ->
        admin(call)
        val id = call.param("id").toIntOrNull()
        if (collectionServices.none { it.id == id }) throw StationBackend.Failure(1024, "代收服务不存在")
        call.station.openCollections.remove(id)
        null
    }
}
