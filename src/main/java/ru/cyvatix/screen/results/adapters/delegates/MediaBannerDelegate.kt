/*
 * Renders a media banner row in the results list for items whose model is MediaBannerViewModel,
 * using a MediaBannerView built with the web page loader given to the delegate. Each bind drops
 * the holder's earlier click subscription, binds the model's params, subscribes anew to clicks and
 * reports an impression. Recycling clears the subscription again, so a holder keeps at most the
 * subscription of its current item.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.ads.mediabanner.MediaBannerView
import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.search.results.baseitem.ResultItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.screen.results.viewmodel.MediaBannerViewModel

class MediaBannerDelegate(
	private val listener: Listener,
	private val webPageLoader: MediaBannerWebPageLoader,
) : AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {
	class ViewHolder(
		val listener: Listener,
		val view: MediaBannerView
	): RecyclerView.ViewHolder(view) {
		/**
		 * Owns the click subscription of the current bind. It is cleared on rebind and on recycle
		 * but never disposed, so the same holder can subscribe again after each clear.
		 */
		val disposable = CompositeDisposable()
	}

	interface Listener {
		fun onMediaBannerClicked()
		fun onMediaBannerImpression()
	}

	override fun isForViewType(item: ResultItem, items: List<ResultItem>, position: Int): Boolean =
		item is MediaBannerViewModel

	override fun onBindViewHolder(item: ResultItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
		val viewModel = item as MediaBannerViewModel
		val viewHolder = holder as ViewHolder
		val params = viewModel.params

		// Must come before the new subscription; otherwise a reused holder would keep earlier
		// subscriptions and report each click once per earlier bind.
		viewHolder.disposable.clear()

		viewHolder.view.bindTo(params)

		viewHolder.view.observeClicks().subscribeBy(
			onNext = { viewHolder.listener.onMediaBannerClicked() }
		).addTo(viewHolder.disposable)

		// Runs on every bind, so a banner that is rebound or scrolled back into view reports
		// another impression.
		listener.onMediaBannerImpression()
	}

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
		ViewHolder(listener, MediaBannerView.create(parent, webPageLoader))

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		(holder as? ViewHolder)?.disposable?.clear()
	}
}
