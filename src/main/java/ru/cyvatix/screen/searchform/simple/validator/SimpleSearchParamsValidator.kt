package ru.cyvatix.screen.searchform.simple.validator

import android.content.Context
import androidx.annotation.StringRes
import cyvatix.common.date.legacy.DateUtils
import ru.cyvatix.repositories.searching.models.simple.SimpleSearchFormViewModel
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState

/**
 * Checks of the simple search form. Loading or saving the form moves a departure that has passed to
 * today and a return before the departure to the day after it, so the form always shows both
 * dates; starting the search reports the first problem with [createValidationError].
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
            builder.departDate = DateUtils.getSearchFormTodayDate()
        }
        builder.returnDate?.takeIf {
            DateUtils.isDateBeforeDateShiftLine(it) ||
                (builder.departDate != null && DateUtils.isFirstDateBeforeSecondDateWithDayAccuracy(it, builder.departDate))
        }?.let {
            dropped += it
            builder.returnDate = DateUtils.getSearchFormNextDayDate(builder.departDate)
        }
        searchFormValidatorState.droppedOutdatedDates = dropped
    }
}
