/*
 * Fills a three-row booking summary of guests, arrival and departure from a DatesViewModel. Each
 * row is its own container holding views with the same ids, so every lookup is scoped to that
 * row's container. The two dates are printed without the year and put into a format string, while
 * the guest and detail lines are shown as the model gives them.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.getDrawable
import cyvatix.common.ui.util.getString
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView
import okio.printMediumDateWithoutYear
import ru.cyvatix.core.R

class BookingConfirmDatesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    ItemView<BookingConfirmViewModel.DatesViewModel> {

    override fun bindTo(model: BookingConfirmViewModel.DatesViewModel) {
        // Inside apply the receiver is the container, so findViewById searches only this row; a
        // lookup on the outer view would return the first matching id in the whole layout.
        findViewById<View>(R.id.guestsContainer).apply {
            findViewById<ImageView>(R.id.iconImageView).setImageDrawable(getDrawable(R.drawable.hl_ic_booking_confirm_guests))
            findViewById<TextView>(R.id.titleTextView).text = model.guests
            findViewById<TextView>(R.id.subtitleTextView).text = model.guestsDetails
        }
        findViewById<View>(R.id.arrivalContainer).apply {
            findViewById<ImageView>(R.id.iconImageView).setImageDrawable(getDrawable(R.drawable.hl_ic_booking_confirm_arrival))
            // The arrival date is printed without its year and passed as the argument of the
            // arrival title format string; the departure row below does the same with its own
            // format.
            findViewById<TextView>(R.id.titleTextView).text = getString(R.string.hl_booking_confirm_arrival_title_format, printMediumDateWithoutYear(model.arrival, context))
            findViewById<TextView>(R.id.subtitleTextView).text = model.arrivalDetails
        }
        findViewById<View>(R.id.departureContainer).apply {
            findViewById<ImageView>(R.id.iconImageView).setImageDrawable(getDrawable(R.drawable.hl_ic_booking_confirm_departure))
            findViewById<TextView>(R.id.titleTextView).text = getString(R.string.hl_booking_confirm_departure_title_format, printMediumDateWithoutYear(model.departure, context))
            findViewById<TextView>(R.id.subtitleTextView).text = model.departureDetails
        }
    }
}
