/*
 * Serializes threeten LocalDate values as ISO local-date strings (year-month-day with dashes) for
 * kotlinx.serialization, using one shared formatter in both directions so that decoding accepts
 * exactly what encoding writes.
 */
package cyvatix.flights.booking.assisted.data.internal.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal object LocalDateSerializer : KSerializer<LocalDate> {

    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Declared as a primitive STRING, so formats see a plain string value rather than a structured
     * object.
     */
    override val descriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        // A string that does not match the ISO pattern makes LocalDate.parse throw
        // DateTimeParseException, which is not caught here.
        return LocalDate.parse(decoder.decodeString(), formatter)
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.format(formatter))
    }
}
