package ru.cyvatix.screen.searchform.simple.validator

import android.content.Context
import androidx.annotation.StringRes
import cyvatix.common.date.legacy.DateUtils
import ru.cyvatix.repositories.searching.models.simple.SimpleSearchFormViewModel
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState

/**
 * Checks of the simple search form. Loading the form drops the dates that have passed (and a
 * return before the departure), so the user picks new ones; starting the search reports the first
 * problem with [createValidationError].
 */
class SimpleSearchParamsValidator(
    private val context: Context,
    private val searchFormValidatorState: SearchFormValidatorState
) {

    fun createValidationError(@StringRes messageRes: Int): ValidationResult =
        ValidationResult(false, context.getString(messageRes))

    fun validateSearchFormViewModel(builder: SimpleSearchFormViewModel.Builder) {
        val dropped = mutableListOf<String>()
        builder.departDate?.takeIf { DateUtils.isDateBeforeDateShiftLine(it) }?.let {
            dropped += it
            builder.departDate = null
        }
        builder.returnDate?.takeIf {
            DateUtils.isDateBeforeDateShiftLine(it) ||
                (builder.departDate != null && DateUtils.isFirstDateBeforeSecondDateWithDayAccuracy(it, builder.departDate))
        }?.let {
            dropped += it
            builder.returnDate = null
        }
        searchFormValidatorState.droppedOutdatedDates = dropped
    }
}
