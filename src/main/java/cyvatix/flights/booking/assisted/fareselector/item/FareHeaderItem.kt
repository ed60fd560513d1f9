/*
 * Renders a fare's header line: the fare name, followed, only for fares that are not selected, by
 * the additional price in a separate colour. A positive price gets a leading plus sign, and the
 * amount text comes from the format extension.
 */
package cyvatix.flights.booking.assisted.fareselector.item

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import cyvatix.common.ui.util.getColor
import cyvatix.flights.booking.assisted.fareselector.model.FareModel
import cyvatix.flights.booking.assisted.util.format
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_fare_header.*

class FareHeaderItem(
    val fare: FareModel,
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = with(viewHolder.textView) {
        text = buildSpannedString {
            append(fare.name)
            if (fare.isSelected.not()) {
                val priceSeparatorLength = 1
                // The start is taken before the space is appended, so adding 1 skips the space.
                // For example, a name of length 5 puts the span start at 6, covering the sign and
                // price up to the end.
                val additionalPriceSpanStart = this.length + priceSeparatorLength
                val additionalPriceForegroundColorSpan = ForegroundColorSpan(
                    getColor(ru.bruimafia.officialtickets.R.color.assisted_booking_fare_selector_additional_price)
                )

                append(" ")
                // Zero and negative values get no plus sign.
                if (fare.additionalPrice.value > 0) {
                    append("+")
                }
                append(fare.additionalPrice.format())
                // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the span start
                // but not to text inserted at its end.
                setSpan(
                    additionalPriceForegroundColorSpan,
                    additionalPriceSpanStart,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    override fun getLayout() = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_fare_header
}
