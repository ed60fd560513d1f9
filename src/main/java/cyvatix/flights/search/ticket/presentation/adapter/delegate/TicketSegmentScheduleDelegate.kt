/*
 * Binds a schedule row that holds a FlightsScheduleView. Each bind pushes the item's schedule
 * entries and selected position into the view's adapter, then centres the scroll on that position.
 * The holder keeps the last bound item. Click and drag listeners, installed once when the holder
 * is built, read that item to report flight taps and the start of user scrolling to the Listener,
 * tagged with its schedule type.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentScheduleItem
import cyvatix.flights.search.ticket.presentation.widget.FlightsScheduleView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class TicketSegmentScheduleDelegate(
    private val listener: Listener,
) : AbsListItemAdapterDelegate<TicketSegmentScheduleItem, TicketItem, TicketSegmentScheduleDelegate.ViewHolder>() {

    override fun isForViewType(
        item: TicketItem,
        items: MutableList<TicketItem>,
        position: Int
    ): Boolean {
        return item is TicketSegmentScheduleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(R.layout.item_ticket_segment_schedule, parent, false))
    }

    override fun onBindViewHolder(
        item: TicketSegmentScheduleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(viewHolder) {
            // Stored before the view is updated, so the listeners created in the holder's init,
            // which outlive any single bind, report against the item now shown.
            selectedItem = item

            containerView.findViewById<FlightsScheduleView>(R.id.flightsList).apply {
                setScheduleItems(item.scheduleItems, item.selectedPosition)
                centerScrollToPosition(item.selectedPosition)
            }
        }
    }

    private fun FlightsScheduleView.setScheduleItems(
        scheduleItems: List<TicketSegmentScheduleItem.ScheduleItemViewModel>,
        positionToSelect: Int
    ) {
        // Replaces the adapter contents wholesale and then calls notifyDataSetChanged, so the new
        // selected position is already set when the rows are rebound.
        scheduleAdapter.apply {
            items = scheduleItems
            selectedPosition = positionToSelect
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Null until the first bind; while it is null, clicks and drags are ignored.
         */
        var selectedItem: TicketSegmentScheduleItem? = null

        init {
            // Reports the tapped flight's sign together with the bound item's schedule type and
            // its selectedPosition, not the index of the tapped entry.
            containerView.findViewById<FlightsScheduleView>(R.id.flightsList).itemClickListener = { ticketSign ->
                selectedItem?.let { selectedItem ->
                    listener.onDirectScheduleFlightClick(
                        signKey = ticketSign,
                        scheduleType = selectedItem.scheduleType,
                        position = selectedItem.selectedPosition,
                    )
                }
            }
            containerView.findViewById<FlightsScheduleView>(R.id.flightsList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the change into the dragging state is reported, so the settling phase
                    // after a fling and programmatic scrolls such as centerScrollToPosition do not
                    // trigger the callback.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        selectedItem?.let { selectedItem ->
                            listener.onDirectScheduleScroll(
                                scheduleType = selectedItem.scheduleType,
                            )
                        }
                    }
                }
            })
        }
    }

    interface Listener {
        fun onDirectScheduleFlightClick(
            signKey: String,
            scheduleType: TicketDirectsSchedule.ScheduleItem.ScheduleItemType,
            position: Int,
        )

        fun onDirectScheduleScroll(scheduleType: TicketDirectsSchedule.ScheduleItem.ScheduleItemType)
    }
}
