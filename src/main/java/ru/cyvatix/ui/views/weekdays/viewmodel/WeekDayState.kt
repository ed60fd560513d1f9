package ru.cyvatix.ui.views.weekdays.viewmodel

/**
 * The state of a day of the week in a days picker.
 */
enum class WeekDayState {
    /** Can be picked and is picked. */
    SELECTED,

    /** Can be picked and is not. */
    UNSELECTED,

    /** Cannot be picked. */
    UNAVAILABLE
}
