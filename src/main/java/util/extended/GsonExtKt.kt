package util.extended

import util.GsonUtil

/**
 * 任意对象转json字符串
 */
fun Any.toJson(): String {
    // A null result from GsonUtil becomes an empty string, so callers never get null.
    return GsonUtil.GsonString(this) ?: ""
}

/**
 * Kotlin使用内联函数获取泛型的class传到GsonUtil避免传class入参，代码看起来特别冗余
 * 要泛型的实化使用reified修饰
 *
 *  例:
 *      var function: TSJFunction = json.toBean()
 */
inline fun <reified T> String.toBean(): T {
    return GsonUtil.GsonToBean(this, T::class.java)
}

/**
 * json字符串转对象列表，字符串为空时返回空列表
 *
 * 例:
 *      var functionList: List<TSJFunction> = json.toBeanList()
 */
inline fun <reified T> String.toBeanList(): List<T> {
    // Empty or null input returns a fresh empty list without calling Gson.
    return if (this.isEmptyOrNull()) {
        ArrayList<T>()
    } else {
        GsonUtil.jsonToList(this, T::class.java)
    }
}
