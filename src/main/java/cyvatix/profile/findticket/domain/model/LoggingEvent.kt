/*
 * Pairs an event tag with an optional description, without a time or token.
 */
package cyvatix.profile.findticket.domain.model

data class LoggingEvent(
    val tag: EventTag,
    val description: EventDescription?
)
