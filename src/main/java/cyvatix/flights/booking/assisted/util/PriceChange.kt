/*
 * Turns a signed Price difference into a single-span badge. The sign picks the arrow and the
 * colour set, the amount goes through Price.format, and RoundedBackgroundSpan draws the rounded
 * background and the text.
 */
package cyvatix.flights.booking.assisted.util

import android.content.Context
import android.text.Spanned
import android.text.SpannedString

import androidx.core.text.buildSpannedString

import cyvatix.flights.booking.assisted.domain.model.Price

import kotlin.math.abs

import ru.bruimafia.officialtickets.R

@Suppress("SpellCheckingInspection")
/**
 * This price change as a coloured badge: an up arrow on the positive colours for a rise, a down
 * arrow on the negative colours otherwise.
 */
internal fun Price.priceChangeSpannedString(context: Context): SpannedString = buildSpannedString {
    // Alias for the receiver Price, because inside buildSpannedString this refers to the builder.
    val priceChange = this@priceChangeSpannedString
    val value = priceChange.value
    // Only a strictly positive value counts as a rise. Zero falls to the else branch and is shown
    // with the down arrow and the negative colours.
    when {
        value > 0 -> {
            // The start is captured before appending, so the span covers exactly the arrow, the
            // space and the amount.
            val spanStart = length
            append("▴ ${priceChange.format()}")
            // INCLUSIVE_EXCLUSIVE extends the span over text later inserted at its start but not
            // at its end; vertical and horizontal padding read the same dimension.
            setSpan(
                RoundedBackgroundSpan(
                    backgroundColor = context.getColor(R.color.assisted_booking_positive_price_change_badge_background),
                    textColor = context.getColor(R.color.assisted_booking_positive_price_change_badge_text),
                    radius = context.resources.getDimension(R.dimen.assisted_booking_price_change_badge_corner_radius),
                    paddingVertical = context.resources.getDimensionPixelSize(R.dimen.assisted_booking_price_change_badge_padding),
                    paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.assisted_booking_price_change_badge_padding),
                ),
                spanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        else -> {
            // The arrow already shows the direction, so the amount is made positive: a value of
            // -150 is formatted as 150 after the down arrow.
            val formattedPriceChange = Price(priceChange.currencyCode, abs(value))
            val spanStart = length
            append("▾ ${formattedPriceChange.format()}")
            setSpan(
                RoundedBackgroundSpan(
                    backgroundColor = context.getColor(R.color.assisted_booking_negative_price_change_badge_background),
                    textColor = context.getColor(R.color.assisted_booking_negative_price_change_badge_text),
                    radius = context.resources.getDimension(R.dimen.assisted_booking_price_change_badge_corner_radius),
                    paddingVertical = context.resources.getDimensionPixelSize(R.dimen.assisted_booking_price_change_badge_padding),
                    paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.assisted_booking_price_change_badge_padding),
                ),
                spanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
