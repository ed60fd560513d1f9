package cyvatix.common.filters.serialization.strategy.native_

import cyvatix.common.filters.serialization.strategy.SerializationStrategy
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Serializes a snapshot with Java serialization (every value must be Serializable) and turns the
 * bytes into text with [encode]; [decode] turns such text back into bytes. Failures go to [log].
 */
class NativeSerializationStrategy(
    private val encode: (ByteArray) -> String,
    private val decode: (String) -> ByteArray,
    private val log: (Throwable) -> Unit
) : SerializationStrategy {

    override fun serialize(map: Map<String, Any?>): String? = try {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(HashMap(map)) }
        encode(bytes.toByteArray())
    } catch (e: Exception) {
        log(e)
        null
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(data: String): Map<String, Any?>? {
        if (data.isEmpty()) return null
        return try {
            ObjectInputStream(ByteArrayInputStream(decode(data))).use { it.readObject() as Map<String, Any?> }
        } catch (e: Exception) {
            log(e)
            null
        }
    }
}
