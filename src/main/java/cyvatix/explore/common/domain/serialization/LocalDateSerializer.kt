/*
 * Converts threeten LocalDate values to and from strings in ISO local date form (year, month and
 * day joined by hyphens), so kotlinx.serialization stores such fields as a plain string primitive.
 */
package cyvatix.explore.common.domain.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal object LocalDateSerializer : KSerializer<LocalDate> {

    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) =
        encoder.encodeString(value.format(formatter))

    /**
     * Parsing throws DateTimeParseException when the decoded string is not a valid ISO local date;
     * nothing here catches it.
     */
    override fun deserialize(decoder: Decoder): LocalDate =
        LocalDate.parse(decoder.decodeString(), formatter)
}
