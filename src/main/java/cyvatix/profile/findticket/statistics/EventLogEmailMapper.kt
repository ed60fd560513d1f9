/*
 * Turns an event log into its plain-text description, returning an empty string for any other
 * description kind so the tracker's empty-email handling applies.
 */
package cyvatix.profile.findticket.statistics

import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventLog

import io.reactivex.functions.Function

object EventLogEmailMapper : Function<EventLog, String> {
    override fun apply(log: EventLog): String {
        val description = log.description

        return when (description) {
            is EventDescription.Plain -> description.text
            else -> ""
        }
    }
}
