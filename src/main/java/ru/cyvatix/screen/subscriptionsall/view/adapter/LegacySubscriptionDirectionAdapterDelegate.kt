/*
 * Shows one subscribed direction as a row in the all-subscriptions RecyclerView, as one delegate
 * of an adapter-delegates adapter. The adapter calls isForViewType to pick this delegate,
 * onCreateViewHolder to inflate the legacy direction layout, and onBindViewHolder to fill it.
 * Binding looks up each child view by id on every call and passes the direction's data to
 * SubscriptionsViewUtils for actuality, dates and price, and to the footer view for status. Clicks
 * on the row body, the remove button and the update button go through small listener classes,
 * which pass the bound direction to the matching constructor callback.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.view.common.SubscriptionsSimpleFooterView
import ru.bruimafia.officialtickets.R as AppR

/**
 * The three callbacks belong to the screen that owns the adapter. Each one receives the
 * SubscriptionsDirection that was bound to the clicked row, not the adapter position.
 */
class LegacySubscriptionDirectionAdapterDelegate(
    val directionClickListener: (SubscriptionsDirection) -> Unit,
    val removeDirectionClickListener: (SubscriptionsDirection) -> Unit,
    val updateDirectionClickListener: (SubscriptionsDirection) -> Unit
) : AbsListItemAdapterDelegate<
    SubscriptionsDirection,
    AllSubscriptionsListItem,
    LegacySubscriptionDirectionAdapterDelegate.ViewHolder
>() {

    // Every SubscriptionsDirection in the list is handled here. Neighbouring items and the
    // position are not used, so another delegate that also accepted this type would conflict with
    // this one.
    override fun isForViewType(
        item: AllSubscriptionsListItem,
        items: MutableList<AllSubscriptionsListItem>,
        position: Int
    ): Boolean {
        return item is SubscriptionsDirection
    }

    // An empty payload list means a full bind. A non-empty list means a partial rebind of a holder
    // that already shows this item, and that path redraws only the parts that can change.
    override fun onBindViewHolder(
        item: SubscriptionsDirection,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        val direction = item

        if (payloads.isEmpty()) {
            // The listeners are created again on each bind and capture the current direction.
            // Because holders are recycled, listeners kept from an earlier bind would report the
            // wrong direction.
            holder.containerView.findViewById<ConstraintLayout>(R.id.content).setOnClickListener(
                ContentClickListener(holder, direction)
            )

            holder.containerView.findViewById<LinearLayout>(AppR.id.btnRemove).setOnClickListener(
                RemoveClickListener(holder, direction)
            )

            holder.containerView.findViewById<LinearLayout>(AppR.id.btnUpdate).setOnClickListener(
                UpdateClickListener(holder, direction)
            )

            // These five views are passed together with isActual, so the helper can change how all
            // of them look at once for an outdated direction.
            SubscriptionsViewUtils.setupActuality(
                listOf(
                    holder.containerView.findViewById(R.id.priceProgress),
                    holder.containerView.findViewById(AppR.id.directionPrice),
                    holder.containerView.findViewById(AppR.id.directionPriceDiff),
                    holder.containerView.findViewById(AppR.id.subscriptionDates),
                    holder.containerView.findViewById<View>(AppR.id.bottomDivider)
                ),
                direction.isActual
            )

            // The badge colour and text are the same for every direction row, so only the full
            // bind sets them.
            val badge = holder.containerView.findViewById<TextView>(AppR.id.subscriptionBadge)
            badge.backgroundTintList = ContextCompat.getColorStateList(badge.context, R.color.purple_500)
            badge.text = badge.context.getString(R.string.subscription_badge_direction)

            // The dates come from the segments of the parsed search params, in segment order,
            // together with the passenger count. The last argument is passed as 0 here.
            SubscriptionsViewUtils.setupDates(
                holder.containerView.findViewById(AppR.id.subscriptionDates),
                direction.directionDbModel.parsedSearchParams.segments.map { it.date },
                direction.directionDbModel.parsedSearchParams.passengers.passengersCount,
                0
            )

            // The price helper gets the price label, the unknown-price label, the diff label and
            // the progress view together, so it can choose which ones to show from minPrice,
            // delta, passengers and status.
            SubscriptionsViewUtils.setupPrice(
                holder.containerView.findViewById(AppR.id.directionPrice),
                holder.containerView.findViewById(AppR.id.subscriptionPriceUnknown),
                holder.containerView.findViewById(AppR.id.directionPriceDiff),
                direction.directionDbModel.minPrice,
                direction.directionDbModel.delta,
                direction.directionDbModel.parsedSearchParams.passengers.passengersCount,
                holder.containerView.findViewById(R.id.priceProgress),
                direction.status
            )

            holder.containerView.findViewById<SubscriptionsSimpleFooterView>(AppR.id.subscriptionFooter).apply {
                setStatus(direction.status)
            }
        } else {
            // Partial update: the first payload carries the refreshed direction
            val payloadDirection = payloads[0] as SubscriptionsDirection

            holder.containerView.findViewById<ConstraintLayout>(R.id.content).setOnClickListener(
                ContentClickListener(holder, payloadDirection)
            )

            holder.containerView.findViewById<LinearLayout>(AppR.id.btnRemove).setOnClickListener(
                RemoveClickListener(holder, payloadDirection)
            )

            holder.containerView.findViewById<LinearLayout>(AppR.id.btnUpdate).setOnClickListener(
                UpdateClickListener(holder, payloadDirection)
            )

            SubscriptionsViewUtils.setupActuality(
                listOf(
                    holder.containerView.findViewById(R.id.priceProgress),
                    holder.containerView.findViewById(AppR.id.directionPrice),
                    holder.containerView.findViewById(AppR.id.directionPriceDiff),
                    holder.containerView.findViewById(AppR.id.subscriptionDates),
                    holder.containerView.findViewById<View>(AppR.id.bottomDivider)
                ),
                payloadDirection.isActual
            )

            SubscriptionsViewUtils.setupPrice(
                holder.containerView.findViewById(AppR.id.directionPrice),
                holder.containerView.findViewById(AppR.id.subscriptionPriceUnknown),
                holder.containerView.findViewById(AppR.id.directionPriceDiff),
                payloadDirection.directionDbModel.minPrice,
                payloadDirection.directionDbModel.delta,
                payloadDirection.directionDbModel.parsedSearchParams.passengers.passengersCount,
                holder.containerView.findViewById(R.id.priceProgress),
                payloadDirection.status
            )

            holder.containerView.findViewById<SubscriptionsSimpleFooterView>(AppR.id.subscriptionFooter).apply {
                setStatus(payloadDirection.status)
            }
        }
    }

    // The view is inflated with attachToRoot false because RecyclerView attaches it itself. The
    // parent's context gives the inflater the parent's theme.
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(AppR.layout.item_subscription_direction_legacy, parent, false))
    }

    // The holder keeps only the root view. Child views are found by id again on each bind instead
    // of being cached.
    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView)

    // onClick ignores the clicked view and forwards only the direction captured at bind time. The
    // remove and update listeners below follow the same pattern with their own callbacks.
    private inner class ContentClickListener(
        val holder: ViewHolder,
        val direction: SubscriptionsDirection
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            directionClickListener.invoke(direction)
        }
    }

    private inner class RemoveClickListener(
        val holder: ViewHolder,
        val direction: SubscriptionsDirection
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            removeDirectionClickListener.invoke(direction)
        }
    }

    private inner class UpdateClickListener(
        val holder: ViewHolder,
        val direction: SubscriptionsDirection
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            updateDirectionClickListener.invoke(direction)
        }
    }
}
