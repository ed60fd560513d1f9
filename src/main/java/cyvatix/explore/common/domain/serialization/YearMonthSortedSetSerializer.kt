package cyvatix.explore.common.domain.serialization

import java.util.SortedSet
import java.util.TreeSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.YearMonth

/**
 * Stores a sorted set of months as a list of ISO yyyy-MM strings, in the set's order; decoding
 * gives a TreeSet again. Text in any other form fails in parse and throws.
 */
internal object YearMonthSortedSetSerializer : KSerializer<SortedSet<YearMonth>> {

    private val delegate = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: SortedSet<YearMonth>) =
        encoder.encodeSerializableValue(delegate, value.map { it.toString() })

    override fun deserialize(decoder: Decoder): SortedSet<YearMonth> =
        decoder.decodeSerializableValue(delegate).mapTo(TreeSet()) { YearMonth.parse(it) }
}
