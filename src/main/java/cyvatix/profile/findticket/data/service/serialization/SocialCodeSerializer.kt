/*
 * Converts SocialCode to and from a plain string using each constant's stringCode, so the
 * serialized form is that code rather than the constant's name.
 */
package cyvatix.profile.findticket.data.service.serialization

import cyvatix.profile.findticket.data.service.model.SocialCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SocialCodeSerializer : KSerializer<SocialCode> {
    /**
     * A primitive string descriptor makes formats treat the field as one string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SocialCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SocialCode) {
        encoder.encodeString(value.stringCode)
    }

    override fun deserialize(decoder: Decoder): SocialCode {
        val str = decoder.decodeString()
        // Unrecognised codes decode to UNKNOWN instead of throwing, and if two constants share a
        // stringCode, the first in values() order wins.
        return SocialCode.values().firstOrNull { it.stringCode == str } ?: SocialCode.UNKNOWN
    }
}
