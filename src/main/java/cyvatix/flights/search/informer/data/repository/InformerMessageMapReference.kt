/*
 * Wraps an InformerMessageMapper as a one-argument function that turns a Flagr Variant into an
 * InformerMessage. The result is null when the variant's attachment lacks a title or content.
 */
package cyvatix.flights.search.informer.data.repository

import cyvatix.common.flagr.domain.model.Variant
import cyvatix.flights.search.informer.data.mapper.InformerMessageMapper
import cyvatix.flights.search.informer.domain.entity.InformerMessage
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [InformerMessageMapper.map]. */
class InformerMessageMapReference(
    mapper: InformerMessageMapper
) : FunctionReferenceImpl(
    1,
    mapper,
    InformerMessageMapper::class.java,
    "map",
    "map(Laviasales/common/flagr/domain/model/Variant;)Laviasales/flights/search/informer/domain/entity/InformerMessage;",
    0
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a Variant makes this cast throw.
        val variant = p1 as Variant
        val title = variant.attachment["title"] ?: return null
        val content = variant.attachment["content"] ?: return null
        // url is optional and may stay null, while variant.key becomes variantKey.
        val url = variant.attachment["url"]
        return InformerMessage(title, content, url, variant.key)
    }
}
