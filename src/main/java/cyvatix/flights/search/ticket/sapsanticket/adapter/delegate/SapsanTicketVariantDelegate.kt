/*
 * Renders SapsanVariantItem rows inside an adapter whose list mixes SapsanItem types:
 * isForViewType picks out the variant items, onCreateViewHolder inflates sapsan_variant_view_item,
 * and onBindViewHolder fills in duration, price and times and mirrors the item's selected flag. A
 * click only reports the variant's ticketSign to SapsanVariantsListener. The delegate never
 * changes selected itself, so the checked state moves only when items with new flags are bound.
 */
package cyvatix.flights.search.ticket.sapsanticket.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanItem
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanVariantItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.utils.PriceUtil
import ru.bruimafia.officialtickets.R

class SapsanTicketVariantDelegate(
    private val listener: SapsanVariantsListener
) : AbsListItemAdapterDelegate<SapsanItem, SapsanItem, RecyclerView.ViewHolder>() {

    /**
     * Only SapsanVariantItem matches, which is what lets onBindViewHolder cast item without
     * checking.
     */
    override fun isForViewType(item: SapsanItem, items: MutableList<SapsanItem>, pos: Int) =
        item is SapsanVariantItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.sapsan_variant_view_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        item: SapsanItem,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val variantItem = item as SapsanVariantItem
        with(holder.itemView) {
            // A fresh listener replaces the old one on every bind, so a recycled row reports the
            // ticketSign of the item now bound to it.
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener.onTicketSelected(variantItem.ticketSign)
                }
            })

            // Integer division and remainder split the minutes: 135 gives 2 hours and 15 minutes,
            // which are passed to the format string.
            findViewById<TextView>(R.id.durationTextView).text =
                resources.getString(ru.cyvatix.core.R.string.sapsan_duration_format).format(
                    variantItem.durationInMinutes / 60,
                    variantItem.durationInMinutes % 60
                )
            findViewById<TextView>(ru.cyvatix.core.R.id.priceTextView).text =
                PriceUtil.formatPriceWithCurrency(
                    variantItem.price,
                    variantItem.passengersCount
                )
            findViewById<TextView>(R.id.timeTextView).text = context.getString(
                ru.cyvatix.core.R.string.sapsan_departure_arrival_time,
                variantItem.departureTime,
                variantItem.arrivalTime
            )
            // Both are set on each bind, so a recycled view never keeps another item's selection.
            findViewById<RadioButton>(R.id.radioButton).isChecked = variantItem.selected
            isSelected = variantItem.selected
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface SapsanVariantsListener {

        fun onTicketSelected(ticketSign: String?)
    }
}
