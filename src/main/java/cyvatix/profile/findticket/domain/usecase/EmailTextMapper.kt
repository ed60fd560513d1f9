/*
 * Reads the text of a plain event description; any other description kind yields an empty string.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventLog
import io.reactivex.functions.Function

internal object EmailTextMapper : Function<EventLog, String> {

  override fun apply(log: EventLog): String =
    (log.description as? EventDescription.Plain)?.text.orEmpty()
}
