/*
 * Holds one lazily built Gson, configured with a List type adapter and a fixed date pattern. The
 * helpers below wrap it to convert between objects, lists and maps and JSON strings.
 */
package util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

object GsonUtil {
    val gson: Gson by lazy {
        GsonBuilder().also {
            // registerTypeAdapter matches the exact List type only, not implementations such as
            // ArrayList.
            it.registerTypeAdapter(List::class.java, ListAdapter())
        }.setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    }
    // GsonString:将实体对象转化为string字符串
    fun GsonString(`object`: Any): String {
        return gson.toJson(`object`)
    }

    //GsonToBean:从string字符串获取对象
    @JvmStatic
    fun <T> GsonToBean(gsonString: String, cls: Class<T>): T {
        return gson.fromJson(gsonString, cls)
    }

    //处理Json数据，将json中的数组转换成ArrayList<T>，跳过null元素
    fun <T> jsonToList(json: String, cls: Class<T>): ArrayList<T> {
        val list = ArrayList<T>()
        // Throws if the JSON cannot be parsed or its top level is not an array.
        val arry = JsonParser().parse(json).asJsonArray
        for (jsonElement in arry) {
            // Elements that deserialize to null are skipped, so the list can be shorter than the
            // array.
            gson.fromJson(jsonElement, cls)?.let { list.add(it) }
        }
        return list
    }

    //将json中的数组转换成古怪的List
    fun <T> GsonToListMaps(gsonString: String): List<Map<String, T>> {
        // T is erased here, so Gson picks default types for the values, such as Double for numbers
        // and nested maps for objects.
        val listMaps: List<Map<String, T>> = gson.fromJson(gsonString, object : TypeToken<List<Map<String, T>>>() {

        }.type)
        return listMaps
    }

    //将json中的maps转换成Map
    fun <T> GsonToMaps(gsonString: String): Map<String, T> {
        val map: Map<String, T> = gson.fromJson(gsonString, object : TypeToken<Map<String, T>>() {

        }.type)
        return map
    }

}
