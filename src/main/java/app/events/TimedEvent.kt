package app.events

/**
 * An event whose duration is measured from [startTime] until it ends or is canceled.
 */
class TimedEvent(val eventId: String, val name: String, val startTime: Long)
