package ru.cyvatix.ottoevents.search

/**
 * "One way" was chosen in the calendar picker: the return date is removed.
 */
class CalendarPickerOneWayClickedEvent
