/*
 * Feeds a card's inner list of ItemViewModel entries to two delegates, schedule rows and layover
 * rows, and the delegates manager picks one for each item. Both delegates get the click listener;
 * only the schedule delegate gets the corner callback and the shared view pool.
 */
package cyvatix.flights.search.directtickets.adapters

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.directtickets.DirectTicketsViewModel
import cyvatix.flights.search.directtickets.delegates.items.LayoverItemDelegate
import cyvatix.flights.search.directtickets.delegates.items.ScheduleItemDelegate
import cyvatix.flights.search.directtickets.listener.OnDirectTicketsItemClickListener

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.bruimafia.officialtickets.R

class ItemsAdapter(
    val listener: OnDirectTicketsItemClickListener,
    val shouldRoundBottomCorners: (positionInList: Int) -> Boolean,
    recycledViewPool: RecyclerView.RecycledViewPool
) : ListDelegationAdapter<List<DirectTicketsViewModel.ItemViewModel>>() {

    init {
        // Layout ids serve as view-type keys; passing false makes a repeated key fail rather than
        // replace the earlier delegate.
        delegatesManager.addDelegate(R.layout.item_schedule, false, ScheduleItemDelegate(listener, shouldRoundBottomCorners, recycledViewPool))
        delegatesManager.addDelegate(R.layout.item_layover, false, LayoverItemDelegate(listener))
    }

}
