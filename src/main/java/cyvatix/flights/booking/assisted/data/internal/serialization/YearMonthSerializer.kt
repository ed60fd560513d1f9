/*
 * Converts threeten YearMonth values to and from compact strings for kotlinx.serialization, with
 * one formatter shared by both directions. The descriptor declares a primitive string, so the
 * value appears on the wire as a single text field.
 */
package cyvatix.flights.booking.assisted.data.internal.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

internal object YearMonthSerializer : KSerializer<YearMonth> {

    /**
     * The pattern is a four-digit year followed directly by a two-digit month with no separator,
     * so the third month of a year encodes as that year's digits followed by "03". Single-digit
     * months are zero-padded.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMM")

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("YearMonth", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): YearMonth {
        // Input must match the pattern exactly. A dashed form or a missing leading zero makes
        // parse throw DateTimeParseException.
        return YearMonth.parse(decoder.decodeString(), formatter)
    }

    override fun serialize(encoder: Encoder, value: YearMonth) {
        encoder.encodeString(value.format(formatter))
    }
}
