/*
 * Vertical ticket summary view that inflates its layout in init, after which bind fills three text
 * views from a TicketModel. The route line prefers city names and falls back to IATA codes. The
 * info line joins the dates and a passengers summary with commas. The price line appends an
 * optional price change in its own text appearance. onFinishInflate passes this layout's gravity
 * down to the info line.
 */
package cyvatix.flights.booking.assisted.booking.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import cyvatix.common.date.DateFormatter
import cyvatix.common.ui.util.getString
import cyvatix.flights.booking.assisted.booking.model.TicketModel
import cyvatix.flights.booking.assisted.model.PassengersCount
import cyvatix.flights.booking.assisted.util.format
import cyvatix.flights.booking.assisted.util.priceChangeSpannedString
import cyvatix.profile.format
import java.util.StringJoiner
import ru.bruimafia.officialtickets.R

class TicketView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Built once per view with the "d MMM" pattern, a day number and short month name, and reused
     * by every bind call.
     */
    private val dateFormatter: DateFormatter = DateFormatter("d MMM", resources)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_assisted_booking_ticket, this)
    }

    @SuppressLint("SetTextI18n")
    fun bind(model: TicketModel) {
        // City names are used only when both are present; if either is null, both IATA codes are
        // used instead, so names and codes never mix on one line.
        findViewById<TextView>(R.id.flightDirectionView)!!.text =
            if (model.departureCity != null && model.arrivalCity != null) {
                model.departureCity + " — " + model.arrivalCity
            } else {
                model.departureIata + " — " + model.arrivalIata
            }

        // Dates and passengers joined with ", "
        val joiner = StringJoiner(", ", "", "")
        // A one-way ticket shows a single formatted date, while a return ticket passes both dates
        // through a string resource that forms the interval.
        if (model.returnDate == null) {
            joiner.add(model.departureDate.format(dateFormatter))
        } else {
            joiner.add(
                getString(
                    ru.cyvatix.core.R.string.assisted_booking_ticket_date_interval,
                    model.departureDate.format(dateFormatter),
                    model.returnDate.format(dateFormatter)
                )
            )
        }
        // The passengers summary comes last, so the line reads as the date part, then each
        // passenger group, all separated by ", ".
        joiner.add(formatPassengers(model.passengersCount))
        findViewById<TextView>(R.id.flightInfoView)!!.text = joiner.toString()

        findViewById<TextView>(ru.cyvatix.core.R.id.priceView)!!.text = buildSpannedString {
            append(model.totalPrice.format())
            // When a price change is present, it follows a space and is wrapped in a
            // TextAppearanceSpan, so only that part takes the Body3 Medium style.
            model.priceChange?.let { priceChange ->
                append(" ")
                inSpans(TextAppearanceSpan(context, ru.cyvatix.core.R.style.TextAppearance_Body3_Medium)) {
                    append(priceChange.priceChangeSpannedString(context))
                }
            }
        }
    }

    /**
     * Adds one quantity string per category in adult, child, infant order and skips any count of
     * zero or less. Each count is passed both to choose the plural form and as the format
     * argument. For example, adults 2, children 0 and infants 1 give two parts joined by ", ", and
     * all zero counts give an empty string.
     */
    private fun formatPassengers(passengersCount: PassengersCount): String {
        return with(passengersCount) {
            val joiner = StringJoiner(", ", "", "")
            if (adults > 0) {
                joiner.add(
                    resources.getQuantityString(
                        ru.cyvatix.core.R.plurals.assisted_booking_adult_passengers_number,
                        adults, adults
                    )
                )
            }
            if (children > 0) {
                joiner.add(
                    resources.getQuantityString(
                        ru.cyvatix.core.R.plurals.assisted_booking_child_passengers_number,
                        children, children
                    )
                )
            }
            if (infants > 0) {
                joiner.add(
                    resources.getQuantityString(
                        ru.cyvatix.core.R.plurals.assisted_booking_infant_passengers_number,
                        infants, infants
                    )
                )
            }
            joiner.toString()
        }
    }

    /**
     * Runs after the XML children have been added, so the info view exists, and gives its text the
     * same alignment as the gravity set on this layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.flightInfoView)!!.gravity = gravity
    }
}
