/*
 * Adapter for the flight search results list: one list of ResultItem is shown through a fixed set
 * of delegates, and each delegate claims its own item type, creates its view holder and reports
 * user actions to one shared listener. The constructor gives every delegate the same
 * onItemActionsListener and turns on stable ids before the adapter can be attached. Ticket rows
 * keep ids tied to their ticket sign, and the caller is told each time a holder is inflated.
 */
package ru.cyvatix.screen.results.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.search.directtickets.delegates.DirectTicketsDelegate
import cyvatix.flights.search.directtickets.listener.OnDirectTicketsItemClickListener
import cyvatix.flights.search.informer.presentation.EmergencyInformerDelegate
import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.results.ui.animation.resultsPlaceholderAnimator

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.cyvatix.screen.results.adapters.delegates.CheaperDatesDelegate
import ru.cyvatix.screen.results.adapters.delegates.CheaperRouteDelegate
import ru.cyvatix.screen.results.adapters.delegates.DirectFlightsDelegate
import ru.cyvatix.screen.results.adapters.delegates.DirectFlightsTipDelegate
import ru.cyvatix.screen.results.adapters.delegates.GoogleAdMobBannerDelegate
import ru.cyvatix.screen.results.adapters.delegates.HotelsPromoDelegate
import ru.cyvatix.screen.results.adapters.delegates.MediaBannerDelegate
import ru.cyvatix.screen.results.adapters.delegates.MetropolitanAreaDelegate
import ru.cyvatix.screen.results.adapters.delegates.NoDirectFlightsDelegate
import ru.cyvatix.screen.results.adapters.delegates.PlaceholderItemDelegate
import ru.cyvatix.screen.results.adapters.delegates.SapsanTrainDelegate
import ru.cyvatix.screen.results.adapters.delegates.SightseeingTicketsTipDelegate
import ru.cyvatix.screen.results.adapters.delegates.SoftFiltersDelegate
import ru.cyvatix.screen.results.adapters.delegates.TicketDelegate
import ru.cyvatix.screen.results.viewmodel.TicketViewModel

class ResultsAdapter(
    val onItemCreatedListener: (viewType: Int) -> Unit,
    onItemActionsListener: Listener,
    mediaBannerWebPageLoader: MediaBannerWebPageLoader,
    googleAdMobEnabled: Boolean,
) : ListDelegationAdapter<List<ResultItem>>() {

    /**
     * Union of the delegates' listener interfaces, so a screen implements one object and the
     * constructor can pass that same object to each delegate that reports clicks.
     */
    interface Listener :
        MediaBannerDelegate.Listener,
        CheaperDatesDelegate.Listener,
        CheaperRouteDelegate.Listener,
        MetropolitanAreaDelegate.Listener,
        DirectFlightsTipDelegate.Listener,
        TicketDelegate.Listener,
        HotelsPromoDelegate.Listener,
        SightseeingTicketsTipDelegate.Listener,
        DirectFlightsDelegate.Listener,
        SapsanTrainDelegate.Listener,
        SoftFiltersDelegate.Listener,
        OnDirectTicketsItemClickListener,
        EmergencyInformerDelegate.Listener

    init {
        // Delegates added without a number get a free view type chosen by the manager; with no
        // fallback delegate set, an item that no delegate accepts makes the manager throw when
        // asked for its view type.
        delegatesManager.apply {
            addDelegate(CheaperDatesDelegate(onItemActionsListener))
            addDelegate(CheaperRouteDelegate(onItemActionsListener))
            addDelegate(DirectFlightsDelegate(onItemActionsListener))
            addDelegate(DirectFlightsTipDelegate(onItemActionsListener))
            // Three delegates are registered at fixed view type numbers; false means a later
            // delegate registered at the same number throws instead of replacing this one.
            addDelegate(10000, false, DirectTicketsDelegate(onItemActionsListener, resultsPlaceholderAnimator))
            addDelegate(10003, false, EmergencyInformerDelegate(onItemActionsListener))
            addDelegate(HotelsPromoDelegate(onItemActionsListener))
            addDelegate(MediaBannerDelegate(onItemActionsListener, mediaBannerWebPageLoader))
            addDelegate(MetropolitanAreaDelegate(onItemActionsListener))
            addDelegate(NoDirectFlightsDelegate())
            addDelegate(PlaceholderItemDelegate())
            addDelegate(SapsanTrainDelegate(onItemActionsListener))
            addDelegate(SightseeingTicketsTipDelegate(onItemActionsListener))
            addDelegate(SoftFiltersDelegate(onItemActionsListener))
            addDelegate(10004, false, TicketDelegate(onItemActionsListener))
            addDelegate(GoogleAdMobBannerDelegate(googleAdMobEnabled))
            // More delegates before this comment
        }
        // Done in init because RecyclerView refuses to change stable ids once the adapter has
        // observers, that is, once it is attached.
        setHasStableIds(true)
    }

    /**
     * Ticket rows use the hash of the ticket sign, so a rebuilt TicketViewModel for the same
     * ticket keeps its id and view across list updates; other items use their own hashCode, so
     * equal items share an id. items must be set before ids are requested, or the !! throws.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items!![position]) {
            is TicketViewModel -> item.ticket.sign.hashCode().toLong()
            else -> item.hashCode().toLong()
        }
    }

    /**
     * Runs only when RecyclerView inflates a new holder, not on rebind, and onItemCreatedListener
     * hears of it after the holder exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = delegatesManager.onCreateViewHolder(parent, viewType)
        onItemCreatedListener.invoke(viewType)
        return viewHolder
    }
}
