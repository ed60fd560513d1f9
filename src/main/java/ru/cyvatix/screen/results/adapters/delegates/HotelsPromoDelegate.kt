/*
 * Binds the hotels promo card. Each bind sets the map to the model's centre and city when
 * coordinates exist, routes the search button to the listener with that model, and subscribes the
 * spinner to the model's loading stream. The holder keeps that one subscription, replacing it on
 * rebind and dropping it when the row is recycled. This way an old model's loading state never
 * drives a reused card.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.hotels.hotelspromo.HotelsPromoView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.bruimafia.officialtickets.R
import ru.cyvatix.screen.results.viewmodel.HotelsPromoViewModel

/**
 * The card offering hotels in the destination city, with a map of it; the search button starts
 * the hotels search, showing a spinner while the model says it loads.
 */
class HotelsPromoDelegate(
    val listener: Listener,
) : AbsListItemAdapterDelegate<HotelsPromoViewModel, ResultItem, HotelsPromoDelegate.ViewHolder>() {

    interface Listener {
        fun onHotelsPromoClicked(model: HotelsPromoViewModel)
    }

    override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean =
        item is HotelsPromoViewModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_result_hotels_promo, parent, false))

    override fun onBindViewHolder(item: HotelsPromoViewModel, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.unbind()
        super.onViewRecycled(holder)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val promoView = containerView.findViewById<HotelsPromoView>(R.id.promo)
        /**
         * Starts as disposed, so the first bind's dispose call has nothing to cancel and needs no
         * null check.
         */
        private var loadingDisposable: Disposable = Disposables.disposed()

        fun bind(model: HotelsPromoViewModel) {
            // Without coordinates, the map keeps whatever an earlier bind of this holder set up.
            model.centerCoordinates?.let { promoView.setUp(it, model.cityName) }
            promoView.onSearchButtonClick { listener.onHotelsPromoClicked(model) }
            // The old subscription is cancelled first, so two streams never toggle the same
            // spinner.
            loadingDisposable.dispose()
            loadingDisposable = model.loadingObservable.subscribe { isLoading -> promoView.showProgress(isLoading) }
        }

        fun unbind() {
            loadingDisposable.dispose()
        }
    }
}
