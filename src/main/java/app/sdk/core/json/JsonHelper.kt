package app.sdk.core.json

import java.lang.reflect.Modifier
import org.json.JSONObject

object JsonHelper {

    private val serializer = Serializer()

    @JvmStatic
    fun serializer(): Serializer = serializer

    /**
     * Writes [JsonSerializable] values and reads them back through the [JsonDecoder] that the
     * class holds in a static field (its companion object).
     */
    class Serializer {

        /**
         * Null stays null; anything that is not [JsonSerializable] cannot be written.
         */
        fun toJson(value: Any?): String? {
            return when (value) {
                null -> null
                is JsonSerializable -> value.toJson().toString()
                else -> throw IllegalArgumentException("${value.javaClass.name} is not JsonSerializable")
            }
        }

        /**
         * Null or empty text, text that is no JSON object and a class without a decoder give null.
         */
        fun <T> fromJson(json: String?, clazz: Class<T>): T? {
            if (json.isNullOrEmpty()) return null
            val decoder = decoderOf(clazz) ?: return null
            return try {
                clazz.cast(decoder.fromJson(JSONObject(json)))
            } catch (e: Exception) {
                null
            }
        }

        private fun decoderOf(clazz: Class<*>): JsonDecoder<*>? {
            for (field in clazz.declaredFields) {
                if (Modifier.isStatic(field.modifiers) && JsonDecoder::class.java.isAssignableFrom(field.type)) {
                    field.isAccessible = true
                    return field.get(null) as JsonDecoder<*>
                }
            }
            return null
        }
    }
}
