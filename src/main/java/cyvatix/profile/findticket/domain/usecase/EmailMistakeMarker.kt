/*
 * Maps any logged event to true and ignores its content, so its presence alone flags a mistake.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventLog
import io.reactivex.functions.Function

internal object EmailMistakeMarker : Function<EventLog, Boolean> {

  override fun apply(log: EventLog): Boolean = true
}
