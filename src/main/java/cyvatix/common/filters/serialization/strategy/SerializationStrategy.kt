package cyvatix.common.filters.serialization.strategy

/**
 * Turns a filters snapshot into text and back. Either way gives null when it cannot be done.
 */
interface SerializationStrategy {

    fun serialize(map: Map<String, Any?>): String?

    fun deserialize(data: String): Map<String, Any?>?
}
