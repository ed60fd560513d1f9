package ru.cyvatix.screen.calendar.view

/**
 * State the search forms and their date picker share while the form is checked: the dates the
 * validators had to drop because they had passed.
 */
class SearchFormValidatorState {

    /** The form's dates that had passed when it was last checked; cleared when none had. */
    @Volatile
    var droppedOutdatedDates: List<String> = emptyList()
}
