/*
 * Turns one subscribed direction into a list row. The delegate claims SubscriptionsDirection items
 * and inflates the row layout. On each bind the chosen item goes through ViewHolder.bind, which
 * wires the four callbacks to that item and passes the price views and dates to setupActuality
 * with isActual. It then fills the badge, dates and price from the direction's stored search
 * params. Last, bindFooter turns status, optionsStatus and isActual into the three button states.
 * The only state kept between binds is the views themselves.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionOptionsStatus
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.view.common.ActionState
import ru.cyvatix.screen.subscriptionsall.view.common.SubscriptionsSettingsFooterView
import ru.bruimafia.officialtickets.R as AppR

/**
 * Row delegate for SubscriptionsDirection items with the direction's options: besides update and
 * remove, its footer has a settings button (flexible dates, notifications) that shows a spinner
 * while the options are being saved. Payload binds get the refreshed direction as the first
 * payload and bind it whole.
 */
class SubscriptionDirectionAdapterDelegate(
    val directionClickListener: (SubscriptionsDirection) -> Unit,
    val removeDirectionClickListener: (SubscriptionsDirection) -> Unit,
    val updateDirectionClickListener: (SubscriptionsDirection) -> Unit,
    val settingsDirectionClickListener: (SubscriptionsDirection) -> Unit,
) : AbsListItemAdapterDelegate<
    SubscriptionsDirection,
    AllSubscriptionsListItem,
    SubscriptionDirectionAdapterDelegate.ViewHolder
>() {

    // Only direction items are claimed; the adapter's other AllSubscriptionsListItem kinds must be
    // matched by other delegates, or they get no row.
    override fun isForViewType(
        item: AllSubscriptionsListItem,
        items: MutableList<AllSubscriptionsListItem>,
        position: Int
    ): Boolean = item is SubscriptionsDirection

    // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
    // gives the row's root its layout params.
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(AppR.layout.item_subscription_direction, parent, false))

    override fun onBindViewHolder(
        item: SubscriptionsDirection,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // On a full bind the payload list is empty, so the adapter's item is used. A first payload
        // of any other type also falls back to item. Either way the whole row is rebound, never
        // just the changed parts.
        val direction = payloads.firstOrNull() as? SubscriptionsDirection ?: item
        holder.bind(direction)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Views used on every bind are looked up once per holder; the price, progress, divider and
         * icon views are looked up again on each bind.
         */
        private val content = containerView.findViewById<ConstraintLayout>(AppR.id.content)
        private val dates = containerView.findViewById<TextView>(AppR.id.subscriptionDates)
        private val badge = containerView.findViewById<TextView>(AppR.id.subscriptionBadge)
        private val footer = containerView.findViewById<SubscriptionsSettingsFooterView>(AppR.id.subscriptionFooter)
        private val btnUpdate = containerView.findViewById<LinearLayout>(AppR.id.btnUpdate)
        private val btnRemove = containerView.findViewById<LinearLayout>(AppR.id.btnRemove)
        private val btnSettings = containerView.findViewById<LinearLayout>(AppR.id.btnSettings)

        fun bind(direction: SubscriptionsDirection) {
            // Listeners are set on every bind, so clicks report the direction bound last.
            content.setOnClickListener { directionClickListener(direction) }
            btnRemove.setOnClickListener { removeDirectionClickListener(direction) }
            btnUpdate.setOnClickListener { updateDirectionClickListener(direction) }
            btnSettings.setOnClickListener { settingsDirectionClickListener(direction) }

            // The two price views, the progress view, the dates and the bottom divider are handed
            // over together, so actuality changes them as one group.
            SubscriptionsViewUtils.setupActuality(
                listOf(
                    containerView.findViewById(AppR.id.priceProgress),
                    containerView.findViewById(AppR.id.directionPrice),
                    containerView.findViewById(AppR.id.directionPriceDiff),
                    dates,
                    containerView.findViewById<View>(AppR.id.bottomDivider)
                ),
                direction.isActual
            )

            badge.backgroundTintList = ContextCompat.getColorStateList(badge.context, R.color.purple_500)
            badge.text = badge.context.getString(R.string.subscription_badge_direction)

            // One date per segment of the saved search goes to setupDates, with the passenger
            // count. A direction with no flexibility set is passed as 0.
            val searchParams = direction.directionDbModel.parsedSearchParams
            SubscriptionsViewUtils.setupDates(
                dates,
                searchParams.segments.map { it.date },
                searchParams.passengers.passengersCount,
                direction.directionDbModel.flexibility ?: 0
            )

            // minPrice, delta and passenger count go to setupPrice along with status. setupPrice
            // gets both the known-price views and subscriptionPriceUnknown, so it can choose
            // between them.
            SubscriptionsViewUtils.setupPrice(
                containerView.findViewById(AppR.id.directionPrice),
                containerView.findViewById(AppR.id.subscriptionPriceUnknown),
                containerView.findViewById(AppR.id.directionPriceDiff),
                direction.directionDbModel.minPrice,
                direction.directionDbModel.delta,
                searchParams.passengers.passengersCount,
                containerView.findViewById(AppR.id.priceProgress),
                direction.status
            )

            // The footer reads only status, optionsStatus and isActual, none of the views set
            // above.
            bindFooter(direction)
        }

        /**
         * Update shows only while the price is unknown or the ticket left the results; remove and
         * settings are always there, with a spinner while the subscription is being removed or
         * its options saved. Nothing but removal can start while one of them runs.
         */
        private fun bindFooter(direction: SubscriptionsDirection) {
            val isRemoving = direction.status is SubscriptionStatus.Removing
            val isSavingOptions = direction.optionsStatus is SubscriptionOptionsStatus.Updating
            // Example: with status UnknownPrice, update shows a spinner while options are being
            // saved and is a plain button otherwise. Any other status, Removing included, hides
            // update.
            val updateState = when (direction.status) {
                is SubscriptionStatus.UnknownPrice,
                is SubscriptionStatus.DisappearedFromResult -> if (isSavingOptions) ActionState.InProgress else ActionState.Default
                else -> ActionState.Hidden
            }
            // Remove is never hidden; only the Removing status turns it into a spinner.
            val removeState = if (isRemoving) ActionState.InProgress else ActionState.Default
            // Settings is hidden for an outdated direction before anything else is checked.
            // Example: isActual true and status Removing gives InProgress even when no options are
            // being saved.
            val settingsState = when {
                !direction.isActual -> ActionState.Hidden
                isSavingOptions || isRemoving -> ActionState.InProgress
                else -> ActionState.Default
            }
            // Update is given no progress bar, unlike remove and settings.
            footer.setupButton(btnUpdate, containerView.findViewById<ImageView>(AppR.id.updateIcon), null, updateState)
            footer.setupButton(
                btnRemove,
                containerView.findViewById<ImageView>(AppR.id.removeIcon),
                containerView.findViewById<ProgressBar>(AppR.id.removeProgress),
                removeState
            )
            footer.setupButton(
                btnSettings,
                containerView.findViewById<ImageView>(AppR.id.settingsIcon),
                containerView.findViewById<ProgressBar>(AppR.id.settingsProgress),
                settingsState
            )
        }
    }
}
