/*
 * Binds schedule items into cards for the horizontal strip and highlights one of them. items and
 * selectedPosition are plain fields that are read only during binding, so changing them redraws
 * nothing until the RecyclerView is notified. Each card's shape, tint, margins, elevation, time
 * colour and label follow from whether it is selected and from the item's state. A click reports
 * the item's ticketSign through onItemClick.
 */
package cyvatix.flights.search.ticket.presentation.widget.schedule

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentScheduleItem
import kotlinx.android.extensions.LayoutContainer
import ru.cyvatix.core.R
import ru.bruimafia.officialtickets.R as AppR

class FlightsScheduleAdapter(
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<TicketSegmentScheduleItem.ScheduleItemViewModel> = emptyList()
    /**
     * The value -1 means no card is selected, since no bound position equals it.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(
            layoutInflater.inflate(AppR.layout.item_ticket_segment_schedule_item, parent, false),
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    /**
     * ViewHolder is an inner class so it can read the adapter's selectedPosition, itemCount and
     * onItemClick.
     */
    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val selectedMargin = itemView.resources.getDimensionPixelSize(R.dimen.ticket_schedule_selected_margin)
        private val defaultElevation = itemView.resources.getDimensionPixelSize(R.dimen.card_elevation)
            .toFloat()
        /**
         * In right-to-left layouts the start and end backgrounds swap, so the first card uses the
         * right drawable and the last card the left.
         */
        private val startBackgroundRes = if (itemView.context.resources.getBoolean(R.bool.is_rtl)) {
            R.drawable.bg_card_default_right
        } else {
            R.drawable.bg_card_default_left
        }
        private val endBackgroundRes = if (itemView.context.resources.getBoolean(R.bool.is_rtl)) {
            R.drawable.bg_card_default_left
        } else {
            R.drawable.bg_card_default_right
        }

        fun bind(item: TicketSegmentScheduleItem.ScheduleItemViewModel) {
            val selected = adapterPosition == selectedPosition
            itemView.setBackgroundResource(
                when {
                    // Selection is checked before position, so a selected first or last card is
                    // drawn as single. For example, with 3 items and selection at 0, card 0 is
                    // single, card 1 is middle and card 2 is end.
                    selected || itemCount == 1 -> R.drawable.bg_card_default_single
                    adapterPosition == 0 -> startBackgroundRes
                    adapterPosition == itemCount - 1 -> endBackgroundRes
                    else -> R.drawable.bg_card_default_middle
                },
            )
            itemView.backgroundTintList = ColorStateList.valueOf(
                itemView.getColor(
                    when {
                        selected -> AppR.color.ticket_details_schedule_item_accent_background
                        else -> R.color.result_item_background
                    },
                ),
            )

            (itemView.layoutParams as RecyclerView.LayoutParams).run {
                (if (selected) selectedMargin else 0)
                    .let { margin -> setMargins(margin, margin, margin, margin) }
                // The layout params are reassigned after setting the margins so the change takes
                // effect. The selected card gets selectedMargin on every side and the others get
                // none.
                itemView.layoutParams = this
            }
            // The selected card is raised one pixel above its neighbours.
            itemView.elevation = if (selected) defaultElevation + 1 else defaultElevation
            // A new listener is set on each bind, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    onItemClick(item.ticketSign)
                }
            })
            val flightTime = containerView.findViewById<TextView>(AppR.id.flightTime)
            // A null time shows as empty text.
            flightTime.text = String.format(item.time.orEmpty())
            flightTime.setTextColor(
                itemView.getColor(
                    when {
                        selected -> AppR.color.ticket_details_schedule_item_selected_time

                        item.state == TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.UNAVAILABLE ->
                            AppR.color.ticket_details_schedule_item_unavailable

                        else -> R.color.text_primary
                    },
                ),
            )
            val priceDiff = containerView.findViewById<TextView>(AppR.id.priceDiff)
            // Label priority: selected first, then unavailable, then same price. Only the
            // remaining states show the item's own priceDiff text.
            priceDiff.text = when {
                selected -> itemView.getString(R.string.ticket_details_schedule_item_selected)

                item.state == TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.UNAVAILABLE ->
                    itemView.getString(R.string.ticket_details_schedule_item_unavailable)
                item.state == TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.SAME_PRICE ->
                    itemView.getString(R.string.ticket_details_schedule_item_same_price)
                else -> item.priceDiff
            }
            // Colours are checked in the same order. SAME_PRICE and any state not listed fall
            // through to the same-price colour.
            priceDiff.setTextColor(
                itemView.getColor(
                    when {
                        selected -> AppR.color.ticket_details_schedule_item_selected_label

                        item.state == TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.UNAVAILABLE ->
                            AppR.color.ticket_details_schedule_item_unavailable
                        item.state == TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.LOW_PRICE ->
                            AppR.color.ticket_details_schedule_item_price_low
                        item.state == TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.HIGH_PRICE ->
                            AppR.color.ticket_details_schedule_item_price_high

                        else -> AppR.color.ticket_details_schedule_item_price_same
                    },
                ),
            )
        }
    }
}
