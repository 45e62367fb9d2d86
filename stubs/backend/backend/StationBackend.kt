package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's backend at ApiStores.HOST: an in-memory HTTP server on a loopback port
 * that answers the paths of com.zx.station.api.ApiStores with the BaseResponse JSON the app reads
 * ({errorCode, errorStr, results, resultCount, token}), computed from what the app sent before.
 * Its sign-in part is a plain stand-in: send_code keeps a code for the phone and prints it.
 */
class StationBackend {

    /** What a request carried: form, query or top-level JSON fields as text, and the signed-in account. */
    class Call(val path: String, val params: Map<String, String>, val body: JsonObject?, val account: Account?) {
        fun param(name: String): String = params[name] ?: ""
    }

    /** An answer that is not a success: [code] and [message] go into errorCode and errorStr. */
    class Failure(val code: Int, message: String) : Exception(message)

    class Account(val id: Int, val phone: String, val isAdmin: Boolean, val station: Station, var name: String = phone, var password: String = "") {
        /** A sub-account's user name (its [name] is its number) and whether the admin disabled it. */
        var realName: String = name
        var disabled: Boolean = false
    }

    /**
     * What one station keeps; the admin and the sub-accounts share it. Each area of the backend
     * keeps its own collections in [store] (see the `Station.` properties in the other files).
     */
    class Station(val phone: String) {
        val store = ConcurrentHashMap<String, Any>()

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> keep(key: String, init: () -> T): T = store.getOrPut(key, init) as T
    }

    private val gson = Gson()
    private var server: HttpServer? = null
    private val routes = ConcurrentHashMap<String, (Call) -> Any?>()
    private val open = mutableSetOf("/user/send_code", "/user/verify_code", "/user/sub/login")
    private val raw = ConcurrentHashMap<String, (HttpExchange) -> Unit>()

    /** The base URL this backend serves at, once started. */
    var url = ""
        private set

    /** A page of a list: [items] (a list, or an object holding one) become "results", [endMark] 1 tells the app there are no more pages. */
    class Page(val items: Any?, val endMark: Int) {
        companion object {
            /** The page [call] asks for (from 1, [size] a page) of [all], its items shaped by [shape]. */
            fun <T> of(call: Call, all: List<T>, size: Int = 20, shape: (List<T>) -> Any?): Page {
                val page = (call.param("page").toIntOrNull() ?: 1).coerceAtLeast(1)
                return Page(shape(all.drop((page - 1) * size).take(size)), if (page * size >= all.size) 1 else 0)
            }
        }
    }

    /** The last code sent to each phone. */
    val codes = ConcurrentHashMap<String, String>()
    val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Account>()
    private var nextId = 1

    /** A new id, unique across everything the backend keeps. */
    @Synchronized
    fun newId(): Int = nextId++

    init {
        route("/user/send_code") { call ->
            val phone = call.param("phone")
            if (!Regex("^1\\d{10}$").matches(phone)) throw Failure(1001, "手机号码格式不正确")
            val code = (100000 + (Math.random() * 900000).toInt()).toString()
            codes[phone] = code
            println("[backend] 验证码 $phone: $code")
            null
        }
        route("/user/verify_code") { call ->
            val phone = call.param("phone")
            if (codes[phone] == null || codes[phone] != call.param("code")) throw Failure(1002, "验证码错误")
            codes.remove(phone)
            signIn(accounts.getOrPut(phone) { Account(newId(), phone, true, Station(phone)) })
        }
        route("/user/sub/login") { call ->
            val sub = accounts[subKey(call.param("phone"), call.param("sub_account_no"))]
            if (sub == null || sub.password != call.param("password")) throw Failure(1003, "账号或密码错误")
            if (sub.disabled) throw Failure(1011, "该子账号已被禁用")
            signIn(sub)
        }
        route("/user/login_out") { call ->
            tokens.values.removeIf { it === call.account }
            null
        }
        installStock()
        installAccount()
        installNotices()
        installTemplates()
        installMoney()
    }

    private fun subKey(phone: String, no: String) = "$phone#$no"

    /** Adds a sub-account under the station of [phone], as the admin would. */
    fun addSubAccount(phone: String, no: String, password: String): Account {
        val admin = accounts.getOrPut(phone) { Account(newId(), phone, true, Station(phone)) }
        return Account(newId(), subKey(phone, no), false, admin.station, no, password).also { accounts[it.phone] = it }
    }

    /** Forgets every token handed out, as when sessions expire on the server. */
    fun expireTokens() = tokens.clear()

    private val pendingToken = ThreadLocal<String?>()

    private fun signIn(account: Account): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        pendingToken.set(token)
        return user(account)
    }

    fun user(account: Account): Map<String, Any?> =
        mapOf("id" to account.id, "account_id" to account.id, "account" to account.name, "is_admin" to account.isAdmin)

    /** Answers [path] with [handler]; what it returns becomes "results". */
    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    /** Answers paths starting with [prefix] with [handler]'s own bytes, outside the JSON envelope and sign-in. */
    fun rawRoute(prefix: String, handler: (HttpExchange) -> Unit) {
        raw[prefix] = handler
    }

    /** Starts on a free loopback port and returns the base URL to set as station.api.host. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool()
        http.start()
        server = http
        url = "http://127.0.0.1:${http.address.port}"
        return url
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        raw.entries.firstOrNull { path.startsWith(it.key) }?.let { return it.value(exchange) }
        val params = HashMap<String, String>()
        exchange.requestURI.rawQuery?.let { params.putAll(form(it)) }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        var body: JsonObject? = null
        if (text.isNotEmpty()) {
            if (exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true) {
                body = JsonParser.parseString(text).asJsonObject
                body.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) params[k] = v.asString }
            } else {
                params.putAll(form(text))
            }
        }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val account = token?.let { tokens[it] }
        val reply = JsonObject()
        pendingToken.set(null)
        try {
            if (path !in open && account == null) throw Failure(1401, "登录已失效，请重新登录")
            val handler = routes[path] ?: throw Failure(404, "接口不存在: $path")
            val answer = handler(Call(path, params, body, account))
            val results: JsonElement = gson.toJsonTree(if (answer is Page) answer.items else answer)
            if (answer is Page) reply.addProperty("endMark", answer.endMark)
            reply.addProperty("errorCode", 0)
            reply.addProperty("errorStr", "")
            reply.add("results", results)
            reply.addProperty("resultCount", if (results.isJsonArray) results.asJsonArray.size() else 0)
            pendingToken.get()?.let { reply.addProperty("token", it) }
        } catch (e: Failure) {
            reply.addProperty("errorCode", e.code)
            reply.addProperty("errorStr", e.message)
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun form(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
        val parts = it.split("=", limit = 2)
        URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
    }
}
