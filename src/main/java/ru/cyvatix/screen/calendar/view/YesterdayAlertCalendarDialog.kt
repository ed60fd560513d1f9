/*
 * Shows a confirmation dialog about yesterday's date, with that date as day and month name in the
 * title. Each button dismisses the dialog first and then calls its optional callback, so a null
 * callback just closes it.
 */
package ru.cyvatix.screen.calendar.view

import android.os.Bundle
import android.view.View

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class YesterdayAlertCalendarDialog : AsAlertDialog() {

    var negativeClick: (() -> Unit)? = null
    var positiveClick: (() -> Unit)? = null
    /**
     * Fixed when the dialog object is built, from the device clock. For example, a dialog built on
     * 5 March keeps 4 March.
     */
    val date: LocalDate = LocalDate.now().minusDays(1)

    override fun onNegativeButtonClick() {
        dismiss()
        negativeClick?.invoke()
    }

    override fun onPositiveButtonClick() {
        dismiss()
        positiveClick?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pattern "d MMMM" formats in the default locale, giving for example "4 March" for the
        // title's placeholder.
        setTitle(getString(R.string.calendar_yesterday_alert_title, DateTimeFormatter.ofPattern("d MMMM").format(date)))
        setMessage(R.string.calendar_yesterday_alert_message)
        setNegativeBtnText(R.string.calendar_yesterday_alert_positive_btn)
        setPositiveBtnText(R.string.calendar_yesterday_alert_negative_btn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory
}
