/*
 * Asks the user to confirm an alternative route, showing the origin and destination names and the
 * trip dates, and runs listener when the positive button is pressed. The caller sets the lateinit
 * fields before the view is created. retainInstance keeps the same instance, with its fields,
 * across configuration changes. If any required field is still unset, onViewCreated dismisses the
 * dialog. returnDate is optional and decides whether the date line is a range or a single date.
 */
package ru.cyvatix.ui.dialogs.results

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View

import okio.getTimeUTC

import org.threeten.bp.LocalDate

import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class AlternativeRouteDialog : AsAlertDialog() {

    /**
     * These lateinit fields must be set before the view is created. A dialog restored without
     * them, after the process was killed, is dismissed.
     */
    lateinit var listener: () -> Unit
    lateinit var originName: String
    lateinit var destinationName: String
    lateinit var departureDate: LocalDate
    var returnDate: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::listener.isInitialized || !::originName.isInitialized ||
                !::destinationName.isInitialized || !::departureDate.isInitialized) {
            dismiss()
            return
        }
        apply {
            setTitle(R.string.cheaper_flights_alternative_route_dialog_title)
            // With a return date, formatDateRange renders departure and return as one range with
            // abbreviated months. Without one, only the departure date is formatted. Both dates
            // pass through getTimeUTC first.
            val formatedDays = returnDate
                    ?.let {
                        DateUtils.formatDateRange(
                                context,
                                getTimeUTC(departureDate),
                                getTimeUTC(it),
                                DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE
                        )
                    }
                    ?: DateUtils.formatDateTime(context, getTimeUTC(departureDate), DateUtils.FORMAT_SHOW_DATE)
            setMessage("$originName - $destinationName\n$formatedDays")
            setPositiveBtnText(R.string.cheaper_flights_alternative_route_dialog_submit)
            setNegativeBtnText(R.string.cheaper_flights_alternative_route_dialog_cancel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPositiveButtonClick() {
        dismiss()
        listener()
    }
}
