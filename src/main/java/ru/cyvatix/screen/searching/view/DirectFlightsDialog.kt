/*
 * Shows a no-results dialog with week strips that mark the weekdays having direct flights: one
 * strip for departure and, when return dates exist, one for return. The caller sets
 * directFlightsData, and optionally returnListener, before showing it. The negative button closes
 * the dialog and then calls the listener.
 */
package ru.cyvatix.screen.searching.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.cyvatix.api.directflights.DirectFlightsData
import ru.cyvatix.ui.dialogs.base.AsAlertDialog
import ru.bruimafia.officialtickets.R

class DirectFlightsDialog : AsAlertDialog() {

    /**
     * Must be assigned before the view is created. A dialog restored without it, after the
     * process was killed, is dismissed.
     */
    lateinit var directFlightsData: DirectFlightsData
    var returnListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Checked before any use of the data, since reading an unassigned lateinit property
        // throws.
        if (!::directFlightsData.isInitialized) {
            dismiss()
            return view
        }
        val dialogView = inflater.inflate(
            R.layout.direct_flights_no_results_dialog,
            container,
            false
        )
        setCustomView(dialogView)
        // A one-way trip gets no plane icon on its only strip. A round trip marks the departure
        // and return strips with their own icons.
        val direction =
            if (directFlightsData.returnDates == null) {
                DirectFlightsWeekView.Direction.NONE
            } else {
                DirectFlightsWeekView.Direction.DEPART
            }
        dialogView.apply {
            findViewById<DirectFlightsWeekView>(R.id.wvDepartureDates).setData(directFlightsData.departDates, direction)
            directFlightsData.returnDates?.let {
                findViewById<FrameLayout>(R.id.wvReturnDates).visibility = View.VISIBLE
                // This is the same view found as a FrameLayout above, which works because
                // DirectFlightsWeekView extends FrameLayout.
                findViewById<DirectFlightsWeekView>(R.id.wvReturnDates)
                    .setData(it, DirectFlightsWeekView.Direction.RETURN)
            } ?: run {
                // Hidden explicitly so a one-way trip shows a single strip whatever the layout's
                // default visibility is.
                findViewById<FrameLayout>(R.id.wvReturnDates).visibility = View.GONE
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(ru.cyvatix.core.R.string.no_flights)
        setMessage(ru.cyvatix.core.R.string.direct_flights_searching_description)
        setNegativeBtnText(ru.cyvatix.core.R.string.to_search_form)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNegativeButtonClick() {
        // Dismissed first, so the listener runs after the dialog has begun closing.
        dismiss()
        returnListener?.invoke()
    }

    companion object
}
