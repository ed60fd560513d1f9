/*
 * Renders the flexible-subscription rows of the all-subscriptions list as one delegate of an
 * adapter-delegates adapter. isForViewType claims the rows, onCreateViewHolder inflates the layout
 * and onBindViewHolder fills it. A full bind (no payloads) sets the badge, the dates summary, the
 * price and the footer status. A partial bind takes the new item from the first payload and
 * refreshes only actuality, price and footer. The ViewHolder wires its click targets once and
 * reads its item field when a click happens, so every bind must store the item first.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import java.text.SimpleDateFormat
import java.util.Locale

import cyvatix.common.ui.util.MonkeySafeClickListener

import ru.cyvatix.core.R
import ru.cyvatix.screen.subscriptions.view.PriceDiffTextView
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionFlexibleListItem
import ru.cyvatix.screen.subscriptionsall.view.common.SubscriptionsSimpleFooterView
import ru.bruimafia.officialtickets.R as AppR

/**
 * Each callback receives the item currently bound to the row: content tap, remove button and
 * update button respectively.
 */
class FlexibleSubscriptionAdapterDelegate(
    private val flexSubscriptionClickListener: (SubscriptionFlexibleListItem) -> Unit,
    private val flexSubscriptionRemoveListener: (SubscriptionFlexibleListItem) -> Unit,
    private val flexSubscriptionUpdateListener: (SubscriptionFlexibleListItem) -> Unit,
) : AbsListItemAdapterDelegate<SubscriptionFlexibleListItem, AllSubscriptionsListItem, FlexibleSubscriptionAdapterDelegate.ViewHolder>() {

    /**
     * Only the runtime type of the item decides; the list and position are not consulted.
     */
    override fun isForViewType(
        item: AllSubscriptionsListItem,
        items: MutableList<AllSubscriptionsListItem>,
        position: Int,
    ): Boolean =
        item is SubscriptionFlexibleListItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // its layout params apply.
        val view = layoutInflater.inflate(AppR.layout.item_subscription_flexible, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        listItem: SubscriptionFlexibleListItem,
        holder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Empty payloads means a full bind of every view; a non-empty list takes the lighter
        // refresh path below.
        if (payloads.isEmpty()) {
            val item = listItem

            // Stored before anything else so that the click handlers in ViewHolder act on this
            // item.
            holder.item = item
            // Both branches pass these same five views with the item's isActual flag, so actuality
            // is refreshed on full and partial binds alike.
            SubscriptionsViewUtils.setupActuality(
                listOf(
                    holder.containerView.findViewById<ProgressBar>(R.id.priceProgress),
                    holder.containerView.findViewById<AppCompatTextView>(AppR.id.subscriptionPrice),
                    holder.containerView.findViewById<PriceDiffTextView>(AppR.id.directionPriceDiff),
                    holder.containerView.findViewById<TextView>(AppR.id.subscriptionDates),
                    holder.containerView.findViewById<View>(AppR.id.bottomDivider)
                ),
                item.isActual
            )

            val subscriptionBadge = holder.containerView.findViewById<AppCompatTextView>(AppR.id.subscriptionBadge)
            subscriptionBadge.backgroundTintList =
                ContextCompat.getColorStateList(
                    subscriptionBadge.context,
                    R.color.green_500
                )
            subscriptionBadge.text = subscriptionBadge.context.getString(R.string.subscription_badge_flexible)

            holder.containerView.findViewById<TextView>(AppR.id.subscriptionDates).apply {
                val subscriptionDbModel = item.flexibleDbModel
                val res = resources
                val dates = StringBuilder()

                // Months arrive as one string joined by ", ", e.g. "June, July" becomes ["June",
                // "July"]; null or empty yields an empty list, shown as the anytime text.
                val months = with(subscriptionDbModel.months) {
                    if (isNullOrEmpty()) {
                        emptyList()
                    } else {
                        split(", ")
                    }
                }

                if (months.isEmpty()) {
                    dates.append(res.getString(R.string.anytime))
                } else {
                    // formatEn parses English full month names; "LLLL" gives the standalone month
                    // name in the device locale. Both are built per bind.
                    val formatEn = SimpleDateFormat("MMMM", Locale.US)
                    val formatCurrent = SimpleDateFormat("LLLL", Locale.getDefault())
                    // Fewer than six months are listed by name; six or more collapse into a count,
                    // e.g. 7 months gives n_months_template with quantity 7 and argument 7.
                    if (months.size < 6) {
                        dates.append(
                            months.joinToString(transform = { it.setupDatesFlexTransform(formatEn, formatCurrent) })
                        )
                    } else {
                        dates.append(res.getQuantityString(R.plurals.n_months_template, months.size, months.size))
                    }
                }

                val durationMin = subscriptionDbModel.durationMin
                val durationMax = subscriptionDbModel.durationMax

                // The duration range is shown only for round trips with both bounds present. The
                // plural form follows durationMax, e.g. min 3, max 7 selects the form for 7 and
                // fills in 3 and 7.
                if (!subscriptionDbModel.isOneWay && durationMin != null && durationMax != null) {
                    if (dates.isNotEmpty()) {
                        // The dot separator is added only when something already precedes the
                        // range.
                        dates.append(" ${res.getString(R.string.symbol_big_dot)} ")
                    }
                    dates.append(res.getQuantityString(R.plurals.days_range, durationMax, durationMin, durationMax))
                }

                // The comma and the passenger label are appended on every full bind, whatever came
                // before.
                dates.append(", ")

                // The label is always built for exactly one passenger.
                text = dates.append(res.getQuantityString(R.plurals.label_passengers, 1, 1)).toString()
            }

            holder.containerView.apply {
                // setupPrice receives the stored price and delta, a fixed 1, the progress bar and
                // the item status.
                SubscriptionsViewUtils.setupPrice(
                    findViewById<AppCompatTextView>(AppR.id.subscriptionPrice),
                    findViewById<AppCompatTextView>(AppR.id.subscriptionPriceUnknown),
                    findViewById<PriceDiffTextView>(AppR.id.directionPriceDiff),
                    item.flexibleDbModel.price,
                    item.flexibleDbModel.priceDelta,
                    1,
                    findViewById<ProgressBar>(R.id.priceProgress),
                    item.status,
                )
            }
            holder.containerView.findViewById<SubscriptionsSimpleFooterView>(AppR.id.subscriptionFooter)
                .setStatus(item.status)
        } else {
            // Only the first payload is used, and it must be a SubscriptionFlexibleListItem or the
            // cast throws. The badge and dates text are not touched here, so they keep the values
            // from the last full bind.
            val item = payloads[0] as SubscriptionFlexibleListItem
            holder.item = item
            SubscriptionsViewUtils.setupActuality(
                listOf(
                    holder.containerView.findViewById<ProgressBar>(R.id.priceProgress),
                    holder.containerView.findViewById<AppCompatTextView>(AppR.id.subscriptionPrice),
                    holder.containerView.findViewById<PriceDiffTextView>(AppR.id.directionPriceDiff),
                    holder.containerView.findViewById<TextView>(AppR.id.subscriptionDates),
                    holder.containerView.findViewById<View>(AppR.id.bottomDivider)
                ),
                item.isActual
            )

            holder.containerView.apply {
                SubscriptionsViewUtils.setupPrice(
                    findViewById<AppCompatTextView>(AppR.id.subscriptionPrice),
                    findViewById<AppCompatTextView>(AppR.id.subscriptionPriceUnknown),
                    findViewById<PriceDiffTextView>(AppR.id.directionPriceDiff),
                    item.flexibleDbModel.price,
                    item.flexibleDbModel.priceDelta,
                    1,
                    findViewById<ProgressBar>(R.id.priceProgress),
                    item.status,
                )
            }
            holder.containerView.findViewById<SubscriptionsSimpleFooterView>(AppR.id.subscriptionFooter)
                .setStatus(item.status)
        }

    }

    // Turns an English month name into the month name of the current locale
    private fun String.setupDatesFlexTransform(formatEn: SimpleDateFormat, formatCurrent: SimpleDateFormat) = try {
        // If parsing fails the month becomes an empty string, so a list like June, ?, August
        // renders as "June, , August".
        formatCurrent.format(formatEn.parse(this)!!)
    } catch (ex: Exception) {
        ""
    }

    /**
     * Declared inner so the click handlers can reach the delegate's three callbacks.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        init {
            // Listeners are attached once per holder; each reads item at click time, so a recycled
            // holder reports whatever item was bound last.
            containerView.findViewById<ConstraintLayout>(R.id.content).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    flexSubscriptionClickListener.invoke(item)
                }
            })
            containerView.findViewById<LinearLayout>(AppR.id.btnRemove).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    flexSubscriptionRemoveListener.invoke(item)
                }
            })
            containerView.findViewById<LinearLayout>(AppR.id.btnUpdate).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    flexSubscriptionUpdateListener.invoke(item)
                }
            })
        }

        /**
         * Set by onBindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: SubscriptionFlexibleListItem
    }
}
