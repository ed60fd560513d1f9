package ru.cyvatix.screen.searchform.openjaw.validator

import android.content.Context
import androidx.annotation.StringRes
import cyvatix.common.date.legacy.DateUtils
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawSearchFormViewModel
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState
import ru.cyvatix.screen.searchform.simple.validator.ValidationResult

/**
 * Checks of the multi-city form. Loading the form drops the segment dates that have passed or come
 * before the previous segment's date, so the user picks new ones; starting the search reports the
 * first problem with [createValidationError].
 */
class OpenJawSearchParamsValidator(
    private val context: Context,
    private val searchFormValidatorState: SearchFormValidatorState
) {

    fun createValidationError(@StringRes messageRes: Int): ValidationResult =
        ValidationResult(false, context.getString(messageRes))

    fun validateSearchFormViewModel(builder: OpenJawSearchFormViewModel.Builder) {
        val dropped = mutableListOf<String>()
        var previousDate: String? = null
        for (segment in builder.segments) {
            val date = segment.date ?: continue
            if (DateUtils.isDateBeforeDateShiftLine(date) ||
                (previousDate != null && DateUtils.isFirstDateBeforeSecondDateWithDayAccuracy(date, previousDate))
            ) {
                dropped += date
                segment.date = null
            } else {
                previousDate = date
            }
        }
        searchFormValidatorState.droppedOutdatedDates = dropped
    }
}
