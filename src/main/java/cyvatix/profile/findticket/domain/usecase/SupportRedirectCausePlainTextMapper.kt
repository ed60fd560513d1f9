package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventLog

import io.reactivex.functions.Function

object SupportRedirectCausePlainTextMapper : Function<EventLog, String> {
    /**
     * Throws ClassCastException if the description is not EventDescription.Plain, because there is
     * no fallback.
     */
    override fun apply(log: EventLog): String {
        // The redirect cause is always stored as a plain-text description
        return (log.description as EventDescription.Plain).text
    }
}
