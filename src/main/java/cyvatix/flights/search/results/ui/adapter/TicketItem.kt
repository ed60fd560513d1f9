/*
 * Groupie row that binds a ticket view state into a view-binding layout and reports taps to a
 * listener. Each bind sets the data, then attaches the placeholder animator only when the badge
 * asks for it, then installs a click handler. Items are matched by ticket sign and rebound when
 * any part of the view state differs.
 */
package cyvatix.flights.search.results.ui.adapter

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.flights.search.results.databinding.ItemResultTicketBinding
import cyvatix.flights.search.results.ticket.model.TicketViewState
import cyvatix.flights.search.results.ui.animation.resultsPlaceholderAnimator
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.cyvatix.core.R

internal class TicketItem(
    val ticket: TicketViewState,
    val listener: Listener,
) : BindableItem<ItemResultTicketBinding>() {

    override fun getLayout(): Int = R.layout.item_result_ticket

    override fun initializeViewBinding(view: View): ItemResultTicketBinding = ItemResultTicketBinding.bind(view)

    override fun bind(viewBinding: ItemResultTicketBinding, position: Int) {
        viewBinding.ticketView.setData(ticket)
        viewBinding.ticketView.setBadgeAnimator(
            resultsPlaceholderAnimator.takeIf { ticket.badgeModel?.showPlaceholderAnimation == true },
        )
        viewBinding.ticketView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // position is the value captured at bind time, not looked up at click time.
                listener.onTicketClicked(ticket.sign, position)
            }
        })
    }

    /**
     * Identity rests on the sign alone, so the same ticket with changed data is diffed as an
     * update rather than a removal plus an insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is TicketItem && ticket.sign == other.ticket.sign
    override fun hasSameContentAs(other: Item<*>): Boolean = other is TicketItem && ticket == other.ticket
    override fun getChangePayload(newItem: Item<*>): Any = newItem


    interface Listener {
        fun onTicketClicked(sign: TicketSign, position: Int)
    }
}
