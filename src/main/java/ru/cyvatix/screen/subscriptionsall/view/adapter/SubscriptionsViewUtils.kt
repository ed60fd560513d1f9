/*
 * Shared helpers that fill subscription row views with date text, content dimming and price
 * display. Each function keeps no state and writes straight into the views it receives, so callers
 * run them on every bind to overwrite what a recycled view held.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getDrawable

import kotlin.math.abs

import ru.cyvatix.core.R
import ru.cyvatix.screen.subscriptions.view.PriceDiffTextView
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.utils.PriceUtil

object SubscriptionsViewUtils {
    /**
     * Parses a year-month-day string, renders it as day plus abbreviated month, and strips any
     * periods the locale's abbreviation contains.
     */
    fun formatDateString(date: String): String =
        DateUtils.convertDateFromTo(date, "yyyy-MM-dd", "d MMM")
            .replace(".", "")

    fun setupActuality(contentViews: List<View>, isActual: Boolean) {
        contentViews.forEach {
            // Content that is not actual is drawn at half opacity instead of being hidden, so the
            // row keeps its layout.
            it.alpha = if (isActual) 1f else 0.5f
        }
    }

    fun setupDates(
        datesTextView: TextView,
        dates: List<String>,
        passengersCount: Int,
        flexDays: Int = 0
    ) {
        // With no dates, the view's existing text is left unchanged.
        if (dates.isEmpty()) return

        datesTextView.run {
            val firstDate = formatDateString(dates.first())
            // For flexDays of 3 this yields " (±3 …)", with the days plural chosen for 3; zero or
            // a negative value adds nothing.
            val flexDaysText = if (flexDays > 0) " (±$flexDays ${resources.getQuantityString(R.plurals.days, flexDays)})" else ""
            // A single date is shown alone; with several, only the first and last are joined by a
            // dash, and any dates in between are skipped.
            val datesText = (if (dates.size == 1) {
                firstDate
            } else {
                val lastDateText = formatDateString(dates.last())
                "$firstDate – $lastDateText"
            }) + flexDaysText
            // passengersCount picks the plural form, and the dates text and the count are passed
            // as the format arguments.
            text = resources.getQuantityString(
                R.plurals.favorites_dates_and_passengers,
                passengersCount,
                datesText,
                passengersCount
            )
        }
    }

    fun setupPrice(
        price: AppCompatTextView,
        priceUnknown: AppCompatTextView,
        priceDiff: PriceDiffTextView,
        priceValue: Long,
        priceDeltaValue: Long,
        passengersCount: Int,
        priceProgress: View,
        status: SubscriptionStatus
    ) {
        val context = price.context
        // Only the Updating status shows the spinner and the searching label, and it also hides
        // the difference view.
        val isProgress = status == SubscriptionStatus.Updating

        priceProgress.visibility = if (isProgress) View.VISIBLE else View.GONE

        // A price of zero counts as unknown: with priceValue 0 and status Updating, the unknown
        // view shows the searching text; with any other status, it shows the unknown-price text.
        val isPriceKnown = priceValue != 0L
        if (isPriceKnown) {
            price.text = PriceUtil.formatPriceWithCurrency(priceValue, passengersCount)
        } else if (isProgress) {
            priceUnknown.text = context.getString(R.string.subscription_price_search)
        } else {
            priceUnknown.text = context.getString(R.string.unknown_price)
        }

        price.isVisible = isPriceKnown
        priceUnknown.isVisible = isPriceKnown.not()

        // The difference is shown only for a non-zero delta while not updating; a zero delta also
        // skips the styling below.
        priceDiff.isVisible = isProgress.not() && priceDeltaValue != 0L

        if (priceDeltaValue == 0L) {
            priceDiff.isGone = true
        } else {
            // The sign picks the decrease or increase styling, and the magnitude is displayed: a
            // delta of -150 gets the decrease background, colour and arrow, with 150 formatted for
            // passengersCount.
            val priceDiffAbs = abs(priceDeltaValue)
            val isDecreased = priceDeltaValue < 0
            priceDiff.background = priceDiff.getDrawable(
                if (isDecreased) ru.bruimafia.officialtickets.R.drawable.bg_price_diff_decreased
                else ru.bruimafia.officialtickets.R.drawable.bg_price_diff_increased
            )
            priceDiff.setTextColor(
                priceDiff.getColor(
                    if (isDecreased) R.color.subscriptions_price_diff_decrease_text
                    else R.color.subscriptions_price_diff_increase_text
                )
            )
            priceDiff.setCompoundDrawablesWithIntrinsicBounds(
                if (isDecreased) ru.bruimafia.officialtickets.R.drawable.ic_price_diff_decrease_arrow
                else ru.bruimafia.officialtickets.R.drawable.ic_price_diff_increase_arrow, 0, 0, 0
            )
            priceDiff.text = PriceUtil.formatPriceWithCurrency(priceDiffAbs, passengersCount)
        }
    }
}
