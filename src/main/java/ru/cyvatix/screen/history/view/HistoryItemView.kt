/*
 * Fills one history row and describes it for accessibility. Construction inflates the row's child
 * views, and setData must be called after that, because every step looks those children up by id.
 * setData runs private setters that each read one part of a HistoryViewModelItem and write one
 * child view. It then disables or hides views for outdated items and builds one
 * content-description string from the same item. getDelimiter gives the separator that both the
 * route and date texts use, picked by isComplex.
 */
package ru.cyvatix.screen.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cyvatix.common.date.legacy.DateUtils
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.screen.history.model.HistoryViewModelItem
import ru.cyvatix.ui.views.PassengersView
import ru.cyvatix.utils.PriceUtil
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R
import ru.cyvatix.abtests.R as AbTestsR
import ru.cyvatix.core.R as CoreR

/**
 * Has only the two-argument constructor, so code that creates it directly must pass attrs, which
 * may be null.
 */
class HistoryItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        // The row's content (route, dates, passengers, class and price) is added under this view.
        LayoutInflater.from(context).inflate(R.layout.history_item_content, this, true)
    }

    /**
     * Shows the first date and, when there are two or more, the last date after the delimiter.
     * Both are parsed as yyyy-MM-dd and shown as dd MMMM. Middle dates are skipped, so three dates
     * show only the first and last. dates.first() throws on an empty list.
     */
    private fun setDates(historyItem: HistoryViewModelItem) {
        val dates = historyItem.dates
        val datesTextView = findViewById<TextView>(R.id.dates)
        val builder = StringBuilder()
        builder.append(
            DateUtils.convertDateFromTo(
                dates.first(),
                "yyyy-MM-dd",
                "dd MMMM"
            )
        )
        if (dates.size >= 2) {
            builder.append(getDelimiter(historyItem.isComplex))
            builder.append(
                DateUtils.convertDateFromTo(
                    dates.last(),
                    "yyyy-MM-dd",
                    "dd MMMM"
                )
            )
        }
        datesTextView.text = builder.toString()
    }

    /**
     * Joins the first and last place with the delimiter. A one-place list shows that name on both
     * sides, and an empty list throws.
     */
    private fun setDirections(historyItem: HistoryViewModelItem) {
        val places = historyItem.places
        val directions = places.first() + getDelimiter(historyItem.isComplex) + places.last()
        findViewById<TextView>(R.id.directions).text = directions
    }

    /**
     * A zero price is shown as a dash. Any other value is formatted with the passengers object
     * into the label_price_from string.
     */
    private fun setPrice(historyItem: HistoryViewModelItem) {
        if (historyItem.price != 0L) {
            findViewById<TextView>(CoreR.id.priceTextView).text = resources.getString(
                CoreR.string.label_price_from,
                PriceUtil.formatPriceWithCurrency(
                    historyItem.price,
                    historyItem.passengers
                )
            )
        } else {
            findViewById<TextView>(CoreR.id.priceTextView).text = resources.getString(AbTestsR.string.symbol_dash)
        }
    }

    /**
     * Only class C, in either case, shows the business label; any other class hides the view. The
     * when in setData is case-sensitive, so "c" gets an empty title there.
     */
    private fun setTripClass(tripClass: String) {
        val tripClassTextView = findViewById<TextView>(R.id.tripClassView)
        if ("C".equals(tripClass, ignoreCase = true)) {
            tripClassTextView.visibility = View.VISIBLE
            tripClassTextView.text = resources.getString(AbTestsR.string.label_trip_class_business)
        } else {
            tripClassTextView.visibility = View.GONE
        }
    }

    /**
     * Pads the ellipsis string (complex items) or the dash string (all others) with one space on
     * each side.
     */
    fun getDelimiter(isComplex: Boolean): String {
        val delimiter = if (isComplex) CoreR.string.symbol_ellipsis_dots else AbTestsR.string.symbol_dash
        return StringBuilder().append(' ')
            .append(resources.getString(delimiter))
            .append(' ')
            .toString()
    }

    fun setData(historyItem: HistoryViewModelItem) {
        setDirections(historyItem)
        setDates(historyItem)
        setTripClass(historyItem.tripClass)
        val passengersView = findViewById<PassengersView>(R.id.passengers)
        passengersView.setData(historyItem.passengers)
        setPrice(historyItem)
        // Both branches set state explicitly, so calling setData again on the same view does not
        // carry over the previous item's enabled or visible state.
        if (historyItem.isOutdated) {
            findViewById<TextView>(R.id.directions).isEnabled = false
            findViewById<TextView>(R.id.dates).isEnabled = false
            findViewById<TextView>(CoreR.id.priceTextView).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.directions).isEnabled = true
            findViewById<TextView>(R.id.dates).isEnabled = true
            findViewById<TextView>(CoreR.id.priceTextView).visibility = View.VISIBLE
        }

        val ctx = context
        // Builds "first place - last place, first date" with dates read in
        // DateUtils.serverDateFormat and written as d MMMM yyyy in the default locale. For places
        // [A, B] and one date d1 this gives "A - B, d1".
        val historyData = with(historyItem) {
            val fullDate = StringBuilder("${places[0]} - ")
                .append(places[places.size - 1])
                .append(", ")
                .append(
                    DateUtils.convertDateFromTo(
                        dates[0],
                        DateUtils.serverDateFormat,
                        SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                    )
                )
                .toString()

            // With two dates this becomes "A - B, d1 - d2, ", adding the last date and a trailing
            // comma and space.
            if (dates.size > 1) {
                StringBuilder("$fullDate - ")
                    .append(
                        DateUtils.convertDateFromTo(
                            dates[dates.size - 1],
                            DateUtils.serverDateFormat,
                            SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                        )
                    )
                    .append(", ")
                    .toString()
            } else {
                fullDate
            }.run {
                // Outdated items get no price text, which matches the hidden price view.
                if (!isOutdated) {
                    val formattedPrice = PriceUtil.formatPriceWithCurrency(price, passengers.passengersCount)
                    // The currency code comes from app preferences, not from the item.
                    // Currency.getInstance throws IllegalArgumentException for a code it does not
                    // recognise.
                    var currencyName = CyvatixDependencies.dependencies.appPreferences().currency.get()
                    val locale = Locale.getDefault()
                    try {
                        currencyName = Currency.getInstance(currencyName).getDisplayName(locale)
                    } catch (e: IllegalArgumentException) {
                        // Unknown currency code: keep the code itself
                    }
                    // Appends a space, the price label with the formatted price and currency name,
                    // then ", ". From "A - B, d1" this gives "A - B, d1 <price label>, ".
                    StringBuilder("$this ")
                        .append(
                            ctx.getString(
                                CoreR.string.label_price_from,
                                "$formattedPrice $currencyName"
                            )
                        )
                        .append(", ")
                        .toString()
                } else {
                    this
                }
            }
        }

        val passengers = historyItem.passengers
        // Maps Y, C and W to class names. Any other value gives an empty title after the class
        // label.
        val tripClassTitle  = when (historyItem.tripClass) {
            "Y" -> ctx.getString(CoreR.string.label_trip_class_economy)
            "C" -> ctx.getString(CoreR.string.label_trip_class_business)
            "W" -> ctx.getString(CoreR.string.label_trip_class_premium_economy)
            else -> ""
        }

        // Appends the passenger picker title, the adult, child and infant counts as plurals, and
        // the class label and title to historyData.
        val historyPassengerTrip = StringBuilder("$historyData${ctx.resources.getString(CoreR.string.search_pass_picker_title)}: ")
            .append(
                StringUtils.getDetailPassengersText(
                    ctx,
                    passengers.adults,
                    passengers.children,
                    passengers.infants,
                    CoreR.plurals.talk_back_detail_passengers_adult,
                    CoreR.plurals.talk_back_detail_passengers_child,
                    CoreR.plurals.talk_back_detail_passengers_infant
                )
            )
            .append(". ")
            .append(ctx.getString(CoreR.string.talkback_label_class))
            .append(": ")
            .append(
                tripClassTitle
            )
            .append(".")

        // The full text becomes this row's content description, the text accessibility services
        // read for the view.
        contentDescription = historyPassengerTrip
            .toString()
    }

}
