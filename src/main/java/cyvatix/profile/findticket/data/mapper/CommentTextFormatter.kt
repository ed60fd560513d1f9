/*
 * Turns an event log into one line of comment text by passing its tag name and plain description
 * to an injected formatter.
 */
package cyvatix.profile.findticket.data.mapper

import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventLog

internal class CommentTextFormatter(
    private val getTagFormat: (String?, String) -> String?,
) : (EventLog) -> String {

    override fun invoke(event: EventLog): String {
        // Line breaks are removed from the text. A non-plain description, null text or a null
        // formatter result all give an empty string.
        return (event.description as? EventDescription.Plain)
            ?.text?.replace("\n", "")
            ?.let { getTagFormat(event.tag.name, it) }
            .orEmpty()
    }

}
