/*
 * Places a media banner ad in the ticket list and reports its clicks and impressions.
 * onCreateViewHolder builds a MediaBannerView with the injected web page loader. onBindViewHolder
 * binds the item's params and subscribes to clicks, and onViewRecycled drops that subscription.
 * Each holder's CompositeDisposable keeps at most the current bind's click subscription.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.ads.mediabanner.MediaBannerView
import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketMediaBannerItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import ru.cyvatix.utils.AndroidUtils

class TicketMediaBannerDelegate(
    val listener: Listener,
    val webPageLoader: MediaBannerWebPageLoader
) : AbsListItemAdapterDelegate<TicketMediaBannerItem, TicketItem, TicketMediaBannerDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean {
        return item is TicketMediaBannerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            listener = listener,
            view = MediaBannerView
                .create(parent, webPageLoader)
                .also {
                    // The 12 dp margin is added once at creation, not at bind, so rebinding a
                    // recycled holder never grows it. The cast requires the created view's layout
                    // params to be margin params.
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin += AndroidUtils.convertDPtoPixels(it.context, 12f)
                    it.layoutParams = params
                }
        )
    }

    override fun onBindViewHolder(
        item: TicketMediaBannerItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        val params = item.params
        // Cleared before subscribing, so a holder rebound without being recycled does not keep the
        // earlier subscription and fire the click callback twice.
        holder.disposable.clear()
        holder.view.bindTo(params)
        holder.view.observeClicks()
            .subscribeBy(
                onNext = { holder.listener.onMediaBannerClick() }
            )
            .addTo(holder.disposable)

        // Called on every bind, so a banner that is scrolled out, recycled and bound again reports
        // another impression.
        listener.onMediaBannerImpression()
    }

    /**
     * clear disposes the subscriptions but, unlike dispose, leaves the container usable for the
     * next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.disposable?.clear()
    }

    inner class ViewHolder(
        val listener: Listener,
        val view: MediaBannerView
    ) : RecyclerView.ViewHolder(view) {

        val disposable = CompositeDisposable()
    }

    interface Listener {

        fun onMediaBannerClick()
        fun onMediaBannerImpression()
    }
}
