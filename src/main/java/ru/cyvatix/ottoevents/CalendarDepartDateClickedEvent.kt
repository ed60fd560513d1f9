package ru.cyvatix.ottoevents

/**
 * The departure date field of the calendar picker was tapped.
 */
class CalendarDepartDateClickedEvent
