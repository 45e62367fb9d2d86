package util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a List field; a value that is not a JSON array (null, "" or an object) is read as an empty list.
 */
class ListAdapter : JsonDeserializer<List<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<*> =
        if (json.isJsonArray) json.asJsonArray.map { context.deserialize<Any>(it, elementType(typeOfT)) } else emptyList<Any>()

    /** The type of the list's items, e.g. Detail for List<Detail> (Kotlin's List<out Detail> included). */
    private fun elementType(listType: Type): Type {
        val item = (listType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return Any::class.java
        return if (item is WildcardType) item.upperBounds.first() else item
    }
}
