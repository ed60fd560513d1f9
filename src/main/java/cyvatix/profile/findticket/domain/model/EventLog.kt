/*
 * Pairs an event's time, optional description, tag and token in one record.
 */
package cyvatix.profile.findticket.domain.model

import org.threeten.bp.LocalDateTime

data class EventLog(
    val timestamp: LocalDateTime,
    val description: EventDescription?,
    val tag: EventTag,
    val token: String
)
