/*
 * Reads and writes a LocalDate as an ISO year-month-day string. One formatter serves both
 * directions, so any string serialize writes can be parsed back by deserialize.
 */
package cyvatix.flights.booking.assisted.domain.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object LocalDateSerializer : KSerializer<LocalDate> {

    /**
     * Public, so other code can format dates exactly as this serializer does.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        val s = decoder.decodeString()
        // Throws DateTimeParseException for any string that is not a complete year-month-day date,
        // including one with a trailing time part.
        return LocalDate.parse(s, formatter)
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        val s = value.format(formatter)
        encoder.encodeString(s)
    }
}
