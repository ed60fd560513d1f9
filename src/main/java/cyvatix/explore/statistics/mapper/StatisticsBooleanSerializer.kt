/*
 * Maps booleans to integers for kotlinx serialization, writing true as 1 and false as 0, and
 * reading back only 1 as true.
 */
package cyvatix.explore.statistics.mapper

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StatisticsBooleanSerializer : KSerializer<Boolean> {

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cyvatix.explore.statistics.mapper.StatisticsBooleanSerializer",
    PrimitiveKind.INT
  )

  /**
   * Any other integer, such as 2 or -1, decodes to false, so decoding is stricter than a nonzero
   * test.
   */
  override fun deserialize(decoder: Decoder): Boolean = decoder.decodeInt() == 1

  override fun serialize(encoder: Encoder, value: Boolean) {
    val turnedBooleanValue = if (value) 1 else 0
    encoder.encodeInt(turnedBooleanValue)
  }
}
