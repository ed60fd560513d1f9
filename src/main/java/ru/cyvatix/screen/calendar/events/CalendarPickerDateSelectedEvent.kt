package ru.cyvatix.screen.calendar.events

/**
 * A date was picked in the calendar opened with [requestCode]. [date] is in the server format
 * (yyyy-MM-dd); [calendarType] tells which date was picked (0 departure, 1 return, 4 departure
 * of a one-way trip).
 */
class CalendarPickerDateSelectedEvent(
    val date: String,
    val calendarType: Int,
    val requestCode: String?
)
