package backend

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Notice templates of the backend stand-in: a station's own templates with their audit status
 * (AUDIT while in review, ENABLE once passed, REFUSE with a reason), and the signatures they use.
 * The content holds "{取件码}" (NORMAL templates) or "{单号}" (NUMBER templates), filled per parcel
 * when a notice is sent.
 */
class Template(
    val id: Int,
    var title: String,
    var content: String,
    var signatureId: String?,
    var type: String,
    var status: String = "AUDIT",
    var rejectReason: String? = null,
    val createTime: Long = System.currentTimeMillis(),
    var modifyTime: Long = createTime
)

val StationBackend.Station.templates: MutableList<Template>
    get() = keep("templates") { CopyOnWriteArrayList<Template>() }

/** The signatures a template may be sent under, by id. */
val signatures = linkedMapOf("1" to "驿站助手", "2" to "菜鸟驿站", "3" to "快递超市", "4" to "社区驿站")

fun signature(id: String?): String = signatures[id] ?: signatures.values.first()

/** The template as the app's DataTemplateItem reads it. */
fun Template.json(userId: Int): Map<String, Any?> = mapOf(
    "id" to id, "template_title" to title, "template_content" to content,
    "signature_id" to (signatureId ?: signatures.keys.first()), "signature_content" to signature(signatureId),
    "status" to status, "reject_reason" to rejectReason, "user_id" to userId.toString(),
    "create_time" to time(createTime), "modify_time" to time(modifyTime)
)

/** The station's template [id], or a failure the app shows. */
fun StationBackend.Station.template(id: String?): Template =
    templates.firstOrNull { it.id.toString() == id } ?: throw StationBackend.Failure(1601, "模板不存在")

private fun sig(id: String) = mapOf("id" to id, "signature_content" to signatures[id])

/** Passes ([pass]) or refuses the review of template [id] of [phone]'s station, as the backend's reviewers would. */
fun StationBackend.audit(phone: String, id: Int, pass: Boolean, reason: String? = null) {
    val template = accounts[phone]!!.station.template(id.toString())
    template.status = if (pass) "ENABLE" else "REFUSE"
    template.rejectReason = if (pass) null else reason
}

private fun StationBackend.Call.checked(): Pair<String, String> {
    val title = param("template_title").trim()
    val content = param("template_content").trim()
    if (title.isEmpty()) throw StationBackend.Failure(1603, "请输入模板名称")
    if (content.isEmpty()) throw StationBackend.Failure(1603, "请输入模板内容")
    if (station.templates.any { it.title == title && it.id.toString() != param("id") }) throw StationBackend.Failure(1604, "模板名称已存在")
    return title to content
}

fun StationBackend.installTemplates() {
    route("/template/list") { call ->
        val status = call.param("status")
        val list = call.station.templates.filter { it.type == call.param("type").ifEmpty { "NORMAL" } }
            .filter { status.isEmpty() || it.status == status }.sortedByDescending { it.modifyTime }
        StationBackend.Page.of(call, list) { items -> mapOf("list" to items.map { it.json(call.account!!.id) }, "total" to list.size) }
    }
    route("/template/search_template/word") { call ->
        val word = call.param("key_word").trim()
        call.station.templates.filter { it.type == call.param("template_type").ifEmpty { "NORMAL" } }
            .filter { word.isEmpty() || it.title.contains(word) || it.content.contains(word) }
            .sortedByDescending { it.modifyTime }.map { it.json(call.account!!.id) }
    }
    route("/template/detail") { call -> call.station.template(call.param("id")).json(call.account!!.id) }
    route("/template/delete") { call ->
        val template = call.station.template(call.param("id"))
        call.station.templates.remove(template)
        listOf(template.id.toString())
    }
    route("/template/create") { call ->
        val (title, content) = call.checked()
        val template = Template(newId(), title, content, call.param("signature_id").ifEmpty { null }, call.param("type").ifEmpty { "NORMAL" })
        call.station.templates += template
        mapOf("template_id" to template.id.toString())
    }
    route("/template/edit") { call ->
        val template = call.station.template(call.param("id"))
        val (title, content) = call.checked()
        template.title = title
        template.content = content
        template.signatureId = call.param("signature_id").ifEmpty { null }
        // A changed template goes through the review again.
        template.status = "AUDIT"
        template.rejectReason = null
        template.modifyTime = System.currentTimeMillis()
        listOf(template.id.toString())
    }
    route("/template/signature_list") { _ ->
        val ids = signatures.keys.toList()
        mapOf(
            "core_list" to mapOf("name" to "常用签名", "list" to ids.take(2).map(::sig)),
            "niche_list" to mapOf("name" to "小众签名", "list" to ids.drop(2).take(1).map(::sig)),
            "other_list" to mapOf("name" to "其他签名", "list" to ids.drop(3).map(::sig)),
            "default_signature" to sig(ids.first())
        )
    }
}
