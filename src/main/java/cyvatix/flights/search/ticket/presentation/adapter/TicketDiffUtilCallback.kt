/*
 * Tells DiffUtil how two ticket item lists differ, so RecyclerView receives granular change events
 * instead of a full reload.
 */
package cyvatix.flights.search.ticket.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem

internal class TicketDiffUtilCallback(
    val oldList: List<TicketItem>,
    val newList: List<TicketItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int =
        oldList.size

    override fun getNewListSize(): Int =
        newList.size

    /**
     * Identity is the concrete class alone: a TicketPriceInfoItem whose price changed still
     * matches the old TicketPriceInfoItem and is reported as changed, while Warning versus Offer
     * counts as different items.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition]::class == newList[newItemPosition]::class

    /**
     * Relies on data-class equals, so any changed property marks the row for rebinding.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
