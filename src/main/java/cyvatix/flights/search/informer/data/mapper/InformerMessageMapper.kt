package cyvatix.flights.search.informer.data.mapper

import cyvatix.common.flagr.domain.model.Variant
import cyvatix.flights.search.informer.domain.entity.InformerMessage

/**
 * Reads the informer message from the attachment of the emergency informer flag's variant: a title
 * and a content are required, a link is optional.
 */
class InformerMessageMapper {
    fun map(variant: Variant): InformerMessage? {
        val title = variant.attachment["title"] ?: return null
        val content = variant.attachment["content"] ?: return null
        return InformerMessage(title, content, variant.attachment["url"], variant.key)
    }
}
