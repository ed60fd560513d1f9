/*
 * Serves either calendar months or ticket detail rows to a RecyclerView, depending on which
 * constructor builds it. Each constructor registers its own delegates with the delegates manager,
 * which picks a delegate for each item. New lists arrive through setItems, which diffs the old and
 * new lists and sends precise change notifications. The two rebind methods notify with one shared
 * payload string. updateMonthsOf matches the given dates to months by their YearMonth.
 */
package com.ixdelia.ui.calendar

import androidx.recyclerview.widget.DiffUtil

import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.search.ticket.presentation.adapter.TicketDiffUtilCallback
import cyvatix.flights.search.ticket.presentation.adapter.TicketListener
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketBaggageUpsellDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketBuyDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketCharterDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketDowngradedGateOfferDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketDowngradedGateWarningDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketMediaBannerDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketPriceInfoDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketRestrictionsDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketSegmentFlightDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketSegmentLayoverDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketSegmentScheduleDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketSegmentTitleDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketUpsaleDelegate
import cyvatix.flights.search.ticket.presentation.adapter.delegate.TicketVisaWarningDelegate

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.ixdelia.ui.calendar.delegates.MonthDelegate
import com.ixdelia.ui.calendar.factory.CalendarDayItemFactory
import com.ixdelia.ui.calendar.factory.MonthHeaderItemFactory
import com.ixdelia.ui.calendar.model.CalendarViewItem
import com.ixdelia.ui.calendar.model.MonthItem

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CalendarAdapter : ListDelegationAdapter<List<CalendarViewItem>> {

    /**
     * Calendar form: one MonthDelegate renders every item. The item list is not set here, so it
     * stays at the base default until setItems is called.
     */
    constructor(
        calendarSettings: CalendarSettings,
        dayItemFactory: CalendarDayItemFactory<*, *>,
        monthHeaderItemFactory: MonthHeaderItemFactory<*>,
    ) {
        delegatesManager.addDelegate(
            MonthDelegate(
                calendarSettings,
                dayItemFactory,
                monthHeaderItemFactory,
            )
        )
    }

    /**
     * The old list is read from this.items before it is replaced. With move detection off (false),
     * a reordered item shows up as a removal plus an insertion.
     */
    override fun setItems(items: List<TicketItem>) {
        val result = DiffUtil.calculateDiff(
            TicketDiffUtilCallback(
                this.items,
                items
            ),
            false
        )
        // This assignment must come before the dispatch: the dispatched notifications make the
        // RecyclerView read the adapter at the new positions.
        this.items = items
        result.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds every month (e.g. after new prices arrived); the holders are kept, so nothing
     * flickers.
     */
    fun updatePayloads() {
        // Covers positions 0 up to itemCount; with zero items the range is empty and nothing is
        // rebound.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_UPDATE)
    }

    /** Rebinds the months of the given dates, e.g. those whose selection changed. */
    fun updateMonthsOf(dates: Collection<LocalDate>) {
        // Returning early here skips the scan of the whole list.
        if (dates.isEmpty()) return
        // Several days of one month collapse into a single YearMonth here, so the membership test
        // below is one hash lookup per item.
        val months = dates.mapTo(HashSet()) { YearMonth.from(it) }
        // orEmpty makes a null list scan nothing. Items that are not MonthItem are skipped.
        items.orEmpty().forEachIndexed { position, item ->
            if (item is MonthItem && item.monthHeader.yearMonth in months) {
                notifyItemChanged(position, PAYLOAD_UPDATE)
            }
        }
    }

    /**
     * Ticket form: fourteen delegates. The manager asks them in registration order which one
     * handles an item, so this order decides which delegate wins.
     */
    constructor(
        listener: TicketListener,
        mediaBannerWebPageLoader: MediaBannerWebPageLoader
    ) {
        delegatesManager.apply {
            addDelegate(TicketMediaBannerDelegate(listener, mediaBannerWebPageLoader))
            addDelegate(TicketPriceInfoDelegate(listener))
            addDelegate(TicketBuyDelegate(listener))
            addDelegate(TicketBaggageUpsellDelegate(listener))
            addDelegate(TicketDowngradedGateOfferDelegate(listener))
            addDelegate(TicketDowngradedGateWarningDelegate())
            addDelegate(TicketUpsaleDelegate(listener))
            addDelegate(TicketCharterDelegate(listener))
            addDelegate(TicketVisaWarningDelegate(listener))
            addDelegate(TicketSegmentTitleDelegate())
            addDelegate(TicketSegmentScheduleDelegate(listener))
            addDelegate(TicketSegmentFlightDelegate(listener))
            addDelegate(TicketSegmentLayoverDelegate(listener))
            addDelegate(TicketRestrictionsDelegate(listener))
        }

        // Starting from an empty list gives itemCount 0, and the first setItems diffs against this
        // empty list.
        items = emptyList()
    }

    private companion object {
        /**
         * The one payload passed by both rebind methods. Being private, only this adapter sends
         * it.
         */
        const val PAYLOAD_UPDATE = "calendar_update"
    }
}
