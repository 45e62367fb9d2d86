package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the areas of the backend stand-in share about one station: its parcels and its SMS
 * balance. Each area keeps anything else it needs as its own `Station.` property in its own file.
 */
class Parcel(
    val id: Int,
    var oddNumber: String,
    var phone: String,
    var articleNumber: String,
    var expressCid: Int?,
    var expressCompany: String?,
    var createTime: Long = System.currentTimeMillis(),
    /** ENTRY while in stock, then TAKE_DELIVERY (picked up) or REFUND_DELIVERY (back to the courier). */
    var status: String = "ENTRY",
    var deliveryTime: Long? = null,
    var numImgUrl: String? = null,
    var remark: String? = null,
    /** Whether a pick-up notice has been sent for it. */
    var noticed: Boolean = false,
    /** The notices sent for it (SMS or voice), oldest first; /sms/query_record lists them. */
    val notices: MutableList<ParcelNotice> = CopyOnWriteArrayList()
)

/** One notice sent for a parcel: [type] SMS or VOICE, [status] INIT / PROCESS / SUCCESS / FAIL. */
class ParcelNotice(val type: String, val content: String, var status: String, val time: Long = System.currentTimeMillis())

val StationBackend.Station.parcels: MutableList<Parcel>
    get() = keep("parcels") { CopyOnWriteArrayList<Parcel>() }

/** SMS left to send; buying a package adds to it, sending a notice takes from it. */
val StationBackend.Station.balance: AtomicInteger
    get() = keep("balance") { AtomicInteger(0) }

/** SMS sent so far. */
val StationBackend.Station.used: AtomicInteger
    get() = keep("used") { AtomicInteger(0) }

/** The signed-in account's station. */
val StationBackend.Call.station: StationBackend.Station
    get() = account!!.station

fun time(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
