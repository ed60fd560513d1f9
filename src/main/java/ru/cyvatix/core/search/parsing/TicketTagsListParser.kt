package ru.cyvatix.core.search.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import cyvatix.flights.search.engine.model.tags.TicketTag
import java.lang.reflect.Type

/**
 * Reads a ticket's tag list, dropping tags this version does not know (their names are matched
 * ignoring case), so a new server tag does not break reading the results.
 */
class TicketTagsListParser : JsonDeserializer<ArrayList<TicketTag>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ArrayList<TicketTag> {
        val result = ArrayList<TicketTag>()
        if (json == null || !json.isJsonArray) return result
        json.asJsonArray.forEach { element ->
            if (element.isJsonPrimitive) {
                val name = element.asString
                TicketTag.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                    ?.let(result::add)
            }
        }
        return result
    }
}
