package ru.cyvatix.ottoevents

/**
 * The switch that enables a return date in the calendar picker was tapped.
 */
class CalendarReturnDateEnabledClickedEvent
