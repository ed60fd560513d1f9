package ru.cyvatix.ottoevents

/**
 * The return date field of the calendar picker was tapped.
 */
class CalendarReturnDateClickedEvent
