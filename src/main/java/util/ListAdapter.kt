package util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Reads a List field, each item as the list's element type; a value that is not a JSON array
 * (null, "" or an object) is read as an empty list.
 */
class ListAdapter : JsonDeserializer<List<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<*> {
        val element = (typeOfT as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?.let { if (it is WildcardType) it.upperBounds[0] else it } ?: Any::class.java
        return if (json.isJsonArray) json.asJsonArray.map { context.deserialize<Any>(it, element) } else emptyList<Any>()
    }
}
