/*
 * Converts between the server's lowercase string codes and the error enum through one lookup
 * table, which serves both directions.
 */
package cyvatix.flights.booking.assisted.data.internal.serialization

import cyvatix.flights.booking.assisted.data.api.model.AddSsrResponse.AddSsrErrorCodeDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the SSR error codes of the add_ssr and pay responses. A code the app does not know yet
 * becomes UNKNOWN instead of failing the whole response.
 */
internal object AddSsrErrorCodeDtoSerializer : KSerializer<AddSsrErrorCodeDto> {

    private val codes = mapOf(
        "ssr_unavailable" to AddSsrErrorCodeDto.UNAVAILABLE,
        "ssr_not_match" to AddSsrErrorCodeDto.NOT_MATCH,
        "ssr_already_added" to AddSsrErrorCodeDto.ALREADY_ADDED,
        "ssr_invalid_value" to AddSsrErrorCodeDto.INVALID_VALUE,
        "ssr_price_changed" to AddSsrErrorCodeDto.PRICE_CHANGED,
        "ssr_request_error" to AddSsrErrorCodeDto.REQUEST_ERROR,
        "unknown" to AddSsrErrorCodeDto.UNKNOWN,
    )

    override val descriptor = PrimitiveSerialDescriptor("AddSsrErrorCodeDto", PrimitiveKind.STRING)

    /**
     * For example, "ssr_price_changed" decodes to PRICE_CHANGED, while "ssr_foo" is not in the
     * table and decodes to UNKNOWN, the same result as "unknown" itself.
     */
    override fun deserialize(decoder: Decoder): AddSsrErrorCodeDto =
        codes[decoder.decodeString()] ?: AddSsrErrorCodeDto.UNKNOWN

    override fun serialize(encoder: Encoder, value: AddSsrErrorCodeDto) {
        // Finds the string by searching the table for the enum value, so an enum constant that has
        // no table entry makes first throw NoSuchElementException on encode.
        encoder.encodeString(codes.entries.first { it.value == value }.key)
    }
}
