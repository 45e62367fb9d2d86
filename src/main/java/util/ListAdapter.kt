package util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a List field; a value that is not a JSON array (null, "" or an object) is read as an empty list.
 */
class ListAdapter : JsonDeserializer<List<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<*> =
        if (json.isJsonArray) json.asJsonArray.map { context.deserialize<Any>(it, Any::class.java) } else emptyList<Any>()
}
