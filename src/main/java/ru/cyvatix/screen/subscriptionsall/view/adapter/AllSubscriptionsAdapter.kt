/*
 * Shows a mixed list of subscription rows in a RecyclerView, diffing each new list off the main
 * thread through AsyncListDiffer and drawing each row with the delegate registered for its fixed
 * view type. The items decide their own identity, content equality and change payloads, so the
 * diff callback only forwards to them. Each delegate's clicks are bound as method references to
 * the four listeners passed in. The useNewDirections flag picks which delegate draws view type 4.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionFlexibleListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsTicket

class AllSubscriptionsAdapter(
    val ticketClickListener: TicketsSubscriptionsClickListener,
    val directionClickListener: DirectionsSubscriptionsClickLictener,
    val flexibleClickListener: FlexibleSubscriptionsClickListener,
    val removeOutdatedClickListener: RemoveOutdatedClickListener,
    useNewDirections: Boolean
) : AsyncListDifferDelegationAdapter<AllSubscriptionsListItem>(
    object : DiffUtil.ItemCallback<AllSubscriptionsListItem>() {
        /**
         * Decides whether two entries are the same row, so DiffUtil can report a move or change
         * instead of a remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: AllSubscriptionsListItem, newItem: AllSubscriptionsListItem): Boolean {
            return oldItem.isSameItem(newItem)
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame matched; false makes the row
         * rebind.
         */
        override fun areContentsTheSame(oldItem: AllSubscriptionsListItem, newItem: AllSubscriptionsListItem): Boolean {
            return oldItem.isSameContent(newItem)
        }

        /**
         * The returned value reaches the delegate's bind as a payload for a partial update;
         * DiffUtil treats null as a full rebind.
         */
        override fun getChangePayload(oldItem: AllSubscriptionsListItem, newItem: AllSubscriptionsListItem): Any? {
            return oldItem.getPayload(newItem)
        }
    }
) {

    init {
        // With false as the second argument, registering a view type that is already taken throws,
        // so each of 1 to 5 must stay unique.
        delegatesManager.addDelegate(1, false, SubscriptionDirectionHeaderAdapterDelegate())
        delegatesManager.addDelegate(
            3,
            false,
            SubscriptionTicketAdapterDelegate(
                ticketClickListener::onTicketClicked,
                ticketClickListener::onTicketRemoveClicked,
                ticketClickListener::onTicketUpdateClicked
            )
        )
        // Only the new delegate receives onDirectionSettingsClicked, so the legacy path never
        // calls that listener method from this adapter.
        delegatesManager.addDelegate(
            4,
            false,
            if (useNewDirections) {
                SubscriptionDirectionAdapterDelegate(
                    directionClickListener::onDirectionClicked,
                    directionClickListener::onDirectionRemoveClicked,
                    directionClickListener::onDirectionUpdateClicked,
                    directionClickListener::onDirectionSettingsClicked,
                )
            } else {
                LegacySubscriptionDirectionAdapterDelegate(
                    directionClickListener::onDirectionClicked,
                    directionClickListener::onDirectionRemoveClicked,
                    directionClickListener::onDirectionUpdateClicked
                )
            }
        )
        delegatesManager.addDelegate(
            5,
            false,
            FlexibleSubscriptionAdapterDelegate(
                flexibleClickListener::onFlexibleClicked,
                flexibleClickListener::onFlexibleRemoveClicked,
                flexibleClickListener::onFlexibleUpdateClicked
            )
        )
        delegatesManager.addDelegate(
            2,
            false,
            ShowOutdatedSubscriptionsAdapterDelegate(
                removeOutdatedClickListener::onRemoveOutdatedClicked
            )
        )

        // Starts the adapter with zero rows until a real list is submitted.
        items = emptyList()
    }

    interface TicketsSubscriptionsClickListener {
        fun onTicketClicked(ticket: SubscriptionsTicket)
        fun onTicketRemoveClicked(ticket: SubscriptionsTicket)
        fun onTicketUpdateClicked(ticket: SubscriptionsTicket)
    }

    // Direction rows report clicks here, including the settings callback that only the new
    // direction delegate uses.
    interface DirectionsSubscriptionsClickLictener {
        fun onDirectionClicked(direction: SubscriptionsDirection)
        fun onDirectionRemoveClicked(direction: SubscriptionsDirection)
        fun onDirectionUpdateClicked(direction: SubscriptionsDirection)
        fun onDirectionSettingsClicked(direction: SubscriptionsDirection)
    }

    interface FlexibleSubscriptionsClickListener {
        fun onFlexibleClicked(item: SubscriptionFlexibleListItem)
        fun onFlexibleRemoveClicked(item: SubscriptionFlexibleListItem)
        fun onFlexibleUpdateClicked(item: SubscriptionFlexibleListItem)
    }

    // Triggered by the single row from ShowOutdatedSubscriptionsAdapterDelegate and carries no
    // item.
    interface RemoveOutdatedClickListener {
        fun onRemoveOutdatedClicked()
    }
}
