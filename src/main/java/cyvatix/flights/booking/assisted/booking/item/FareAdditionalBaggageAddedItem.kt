/*
 * Renders a summary row for extra baggage already added to a fare: one total price, a breakdown of
 * the items by kind, and a click on the whole row that calls back to the creator. bind reads only
 * the baggage list passed in. That list must hold at least one element, because the currency is
 * taken from its first entry.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.util.format
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.StringJoiner
import kotlinx.android.synthetic.main.item_assisted_booking_fare_additional_baggage_added.*
import ru.cyvatix.core.R
import ru.cyvatix.lib.asString

class FareAdditionalBaggageAddedItem(
    val baggage: List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>,
    val onAddButtonClickListener: () -> Unit,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The total sums every element's price value but carries only the first element's currency
        // code; the other currency codes are never read, and first() throws on an empty list.
        viewHolder.priceView.text = baggage.first().run {
            Price(price.currencyCode, baggage.sumOf { it.price.value }).format()
        }

        viewHolder.subtitleView.text = StringJoiner("\n").apply {
            run {
                // Carry-on items are counted, not grouped. Two of them give one line: the handbag
                // string, a non-breaking space, then x2. This line comes before all
                // checked-baggage lines.
                val handbagCount = baggage
                    .filter { it.baggageInfo.type == BaggageType.CARRY_ON_BAGGAGE }
                    .size

                if (handbagCount > 0) {
                    val handbagSubtitle = viewHolder.itemView.resources.getString(R.string.handbag)
                    add("$handbagSubtitle\u00a0x$handbagCount")
                }
            }

            run {
                // Checked items are grouped by equal baggageInfo, so each distinct allowance gets
                // one line with the number of items that share it.
                val checkedBaggage = baggage
                    .filter { it.baggageInfo.type == BaggageType.CHECKED_BAGGAGE }
                    .groupBy { it.baggageInfo }

                if (checkedBaggage.isNotEmpty()) {
                    for ((paymentInfo, baggageWithPaymentInfo) in checkedBaggage) {
                        val allowance = paymentInfo.allowance

                        // Weight takes precedence over dimensions, and with neither the generic
                        // baggage string is used; three items sharing a weighted allowance give
                        // the weight label followed by x3.
                        val baggageAllowanceSubtitle = when {
                            allowance.weight != null -> viewHolder.itemView.resources.getString(
                                R.string.baggage_weight,
                                allowance.weight,
                            )

                            allowance.dimensions != null -> allowance.dimensions.asString(viewHolder.itemView.resources)

                            else -> viewHolder.itemView.resources.getString(R.string.baggage_start)
                        }

                        add("$baggageAllowanceSubtitle\u00a0x${baggageWithPaymentInfo.size}")
                    }
                }
            }
        }.toString()

        viewHolder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onAddButtonClickListener.invoke()
            }
        })
    }

    override fun getLayout(): Int {
        return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_fare_additional_baggage_added
    }
}
