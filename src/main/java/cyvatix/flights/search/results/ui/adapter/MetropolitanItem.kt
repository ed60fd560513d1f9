/*
 * Groupie row that shows a metropolitan switch-mode view from its view state and reports taps to a
 * listener. On bind it installs a click handler that first shows progress on the view and then
 * notifies the listener, and then pushes the view state into the view. Whether a new item rebinds
 * is decided only by comparing view states.
 */
package cyvatix.flights.search.results.ui.adapter

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeView
import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeViewState
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.cyvatix.core.R

internal class MetropolitanItem(
    val viewState: MetropolitanSwitchModeViewState,
    val listener: Listener,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_result_metropoly

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (viewHolder.itemView as MetropolitanSwitchModeView).showProgress()
                listener.onMetropolitanAreaClicked()
            }
        })
        (viewHolder.itemView as MetropolitanSwitchModeView).setData(viewState)
    }

    /**
     * Returns true for any other MetropolitanItem, so identity beyond the type is never compared
     * here and only hasSameContentAs decides whether to rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is MetropolitanItem
    override fun hasSameContentAs(other: Item<*>): Boolean = other is MetropolitanItem && viewState == other.viewState
    /**
     * A non-null payload lets RecyclerView rebind the existing view holder instead of running a
     * change crossfade between two holders.
     */
    override fun getChangePayload(newItem: Item<*>): Any = newItem

    interface Listener {
        fun onMetropolitanAreaClicked()
    }
}
