/*
 * Renders a subscribed flight ticket as one RecyclerView row. isForViewType claims
 * SubscriptionsTicket items, onCreateViewHolder inflates the row, and onBindViewHolder fills it. A
 * full bind (empty payloads) wires the three click callbacks, dims content for tickets that are
 * not actual or have vanished, and sets the badge, price, dates, carrier logo, segment views and
 * footer status. A partial bind takes the first payload as the new ticket and refreshes only the
 * callbacks, dimming, badge, price and footer. Shared formatting comes from
 * SubscriptionsViewUtils.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.onSafeClick
import cyvatix.flights.search.results.ticket.ResultTicketSegmentView
import cyvatix.flights.search.results.ticket.model.badge.BadgePaletteColor

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_subscription_ticket.*
import kotlinx.android.synthetic.main.item_subscription_ticket.view.*

import ru.cyvatix.core.R
import ru.cyvatix.core.utils.extractFlightMetas
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsTicket
import ru.cyvatix.screen.subscriptionsall.view.adapter.SubscriptionsViewUtils.setupActuality
import ru.cyvatix.screen.subscriptionsall.view.adapter.SubscriptionsViewUtils.setupDates
import ru.cyvatix.screen.subscriptionsall.view.adapter.SubscriptionsViewUtils.setupPrice
import ru.cyvatix.utils.extentions.toCarrierLogoMeta

/**
 * Each callback receives the ticket bound to the row; the delegate only forwards the click.
 */
class SubscriptionTicketAdapterDelegate(
    private val ticketClickListener: (SubscriptionsTicket) -> Unit,
    private val removeTicketClickListener: (SubscriptionsTicket) -> Unit,
    private val updateTicketClickListener: (SubscriptionsTicket) -> Unit
) : AbsListItemAdapterDelegate<AllSubscriptionsListItem, AllSubscriptionsListItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: AllSubscriptionsListItem, items: List<AllSubscriptionsListItem>, position: Int) =
        item is SubscriptionsTicket

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned item view itself;
        // parent is still passed so the layout's params are resolved against it.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(
            inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_subscription_ticket, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: AllSubscriptionsListItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // These casts rely on isForViewType accepting only SubscriptionsTicket and on
        // onCreateViewHolder returning this delegate's ViewHolder; any other pair would throw
        // ClassCastException.
        item as SubscriptionsTicket
        holder as ViewHolder

        if (payloads.isEmpty()) {
            with(holder.containerView) {
                // Listeners are reassigned on every full bind so that a recycled holder reports
                // the ticket it now shows, not one it showed earlier.
                content.onSafeClick {
                    ticketClickListener.invoke(item)
                }
                btnRemove.onSafeClick {
                    removeTicketClickListener.invoke(item)
                }
                btnUpdate.onSafeClick {
                    updateTicketClickListener.invoke(item)
                }

                // Content is fully opaque only when the ticket is actual and has not disappeared
                // from results; an actual ticket that vanished is still drawn at half alpha.
                setupActuality(
                    listOf(
                        priceProgress,
                        ticketPrice,
                        ticketPriceDiff,
                        ticketAirlineLogo,
                        subscriptionDates,
                        segmentsContainer,
                        bottomDivider
                    ), item.isActual && item.ticketDbModel.isDisappearedFromResults.not()
                )
                holder.setupBadge(item)
                setupPrice(
                    ticketPrice,
                    ticketPriceUnknown,
                    ticketPriceDiff,
                    item.ticketDbModel.price,
                    item.ticketDbModel.priceDelta,
                    item.ticketDbModel.searchParams.passengers.passengersCount,
                    priceProgress,
                    item.status
                )
                // flexDays keeps its default of zero here, so the date text gets no ± suffix.
                setupDates(
                    subscriptionDates,
                    item.ticketDbModel.searchParams.segments.map { it.date },
                    item.ticketDbModel.searchParams.passengers.passengersCount,
                )
                ticketAirlineLogo.setData(item.ticketDbModel.proposal.extractFlightMetas().toCarrierLogoMeta())

                val segments = item.segmentViewModels
                // Cleared first because holders are recycled; without this, the previous ticket's
                // segment views would stay and the new ones would be appended after them.
                segmentsContainer.removeAllViews()

                segments.forEachIndexed { index, segment ->
                    val segmentView = ResultTicketSegmentView(holder.itemView.context)
                    val lp = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)

                    // Only segments after the first get the top gap: with three segments, the
                    // second and third are offset and the first sits flush.
                    if (index != 0) {
                        lp.topMargin = segmentView.resources
                            .getDimensionPixelSize(R.dimen.results_margin_between_segments)
                    }

                    segmentView.layoutParams = lp
                    segmentView.setData(segment)
                    segmentsContainer.addView(segmentView)
                }

                subscriptionFooter.setStatus(item.status)
            }
        } else {
            // The first payload carries the updated ticket
            val updatedItem = payloads[0] as SubscriptionsTicket

            // Same listener wiring as the full bind, but the lambdas capture the payload ticket
            // instead of the item argument.
            with(holder.containerView) {
                content.onSafeClick {
                    ticketClickListener.invoke(updatedItem)
                }
                btnRemove.onSafeClick {
                    removeTicketClickListener.invoke(updatedItem)
                }
                btnUpdate.onSafeClick {
                    updateTicketClickListener.invoke(updatedItem)
                }

                setupActuality(
                    listOf(
                        priceProgress,
                        ticketPrice,
                        ticketPriceDiff,
                        ticketAirlineLogo,
                        subscriptionDates,
                        segmentsContainer,
                        bottomDivider
                    ), updatedItem.isActual && updatedItem.ticketDbModel.isDisappearedFromResults.not()
                )
                holder.setupBadge(updatedItem)
                setupPrice(
                    ticketPrice,
                    ticketPriceUnknown,
                    ticketPriceDiff,
                    updatedItem.ticketDbModel.price,
                    updatedItem.ticketDbModel.priceDelta,
                    updatedItem.ticketDbModel.searchParams.passengers.passengersCount,
                    priceProgress,
                    updatedItem.status
                )
                // Dates, carrier logo and segment views are not touched in this branch and keep
                // what the last full bind set.
                subscriptionFooter.setStatus(updatedItem.status)
            }
        }
    }

    /**
     * As a LayoutContainer, the holder lets synthetic accessors such as ticketBadge find their
     * views under containerView.
     */
    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun setupBadge(item: SubscriptionsTicket) {
            val isSold = item.ticketDbModel.isDisappearedFromResults
            // A ticket that disappeared from results gets the red palette and the sold label;
            // every other ticket gets blue and the plain ticket label.
            val (color, stringRes) = if (isSold) {
                BadgePaletteColor.RED to R.string.subscription_badge_ticket_sold
            } else {
                BadgePaletteColor.BLUE to R.string.subscription_badge_ticket
            }

            with(ticketBadge) {
                backgroundTintList = ColorStateList.valueOf(color.getValue(context))
                text = context.getString(stringRes)
            }
        }
    }
}
