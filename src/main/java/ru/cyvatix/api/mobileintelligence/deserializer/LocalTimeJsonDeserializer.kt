/*
 * Gson reads JSON strings into threetenbp LocalTime values with this class. A text that cannot be
 * parsed is rethrown as JsonParseException, so Gson reports it as malformed JSON rather than a
 * date error.
 */
package ru.cyvatix.api.mobileintelligence.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeParseException
import java.lang.reflect.Type

/**
 * Reads times given as "HH:mm" or "HH:mm:ss".
 */
class LocalTimeJsonDeserializer : JsonDeserializer<LocalTime> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalTime =
        try {
            // ISO parsing: "07:05" and "07:05:30" pass, but "7:05" fails for lack of a two-digit
            // hour.
            LocalTime.parse(json.asString)
        } catch (e: DateTimeParseException) {
            // Only parse failures are wrapped, and the original is kept as the cause.
            throw JsonParseException("Not a time: $json", e)
        }
}
