/*
 * Shows search results as hotels, hotel placeholders, group titles and filter cards, and routes
 * each item to the delegate that accepts it. The hotel and closable-distance delegates publish UI
 * events into one relay, which callers read through observeUiActions. One shimmer animator follows
 * the adapter's attachment to a RecyclerView. Stable ids keep item identity across list updates,
 * and clearSelection uses a hotel's position to refresh its row.
 */
package com.calbelor.ui.screen.search.list

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.feature.profile.main.ProfileItemDelegates.PriceFilterPlaceholderItemDelegate
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.AdjustFilters
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.ClosableDistanceFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.DistanceFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.GroupTitle
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.PriceFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.RatingFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.ToughFilters
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.stub.HotelListPlaceholderItemDelegate
import com.calbelor.ui.view.hotel.stub.HotelListPlaceholderItemViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class ResultsAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * The relay does not replay, so only subscribers present when an event is emitted receive it.
     */
    val uiActions: PublishRelay<Any> = PublishRelay.create()
    /**
     * Kept as a field because clearSelection reads and resets its selectedHotelId.
     */
    val hotelListItemDelegate: HotelListItemDelegate
    private val animator: ValueAnimator

    init {
        // Shared by the placeholder, price filter and authorized-profile delegates so their
        // shimmer stays in phase. It loops at 1500 ms per cycle while the adapter is attached.
        animator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                duration = 1500
                start()
            }

        hotelListItemDelegate = HotelListItemDelegate(uiActions)

        // Each item goes to the first added delegate whose isForViewType accepts it, so this order
        // settles any overlap between delegates.
        delegatesManager.apply {
            addDelegate(hotelListItemDelegate)
            addDelegate(HotelListPlaceholderItemDelegate(animator))
            addDelegate(GroupTitle())
            addDelegate(RatingFilter())
            addDelegate(DistanceFilter())
            addDelegate(PriceFilter(animator))
            addDelegate(PriceFilterPlaceholderItemDelegate(animator))
            addDelegate(ClosableDistanceFilter(uiActions))
            addDelegate(AdjustFilters())
            addDelegate(ToughFilters())
        }

        // Stable ids depend on getItemId returning a consistent id for every item type listed
        // there.
        setHasStableIds(true)
    }

    fun observeUiActions(): Observable<Any> = uiActions

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Restarts the loop after a detach has cancelled it, and the check avoids restarting a
        // running loop from zero.
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops the endless loop so it doesn't keep running while no list is attached.
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun clearSelection() {
        // The id is converted with toInt() to match the Int ids that indexOf compares, and nothing
        // happens when no hotel is selected.
        hotelListItemDelegate.selectedHotelId?.toInt()?.also { selectedHotelId ->
            hotelListItemDelegate.selectedHotelId = null
            // The selection is cleared before notifying, so the rebound row sees no selection; if
            // the hotel has left the list, only the field is reset.
            indexOf(selectedHotelId)?.also { index ->
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int {
        // Items can be null before the first list is set, so an unset adapter reports zero rows.
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Any item type not matched here throws IllegalArgumentException, so a new model needs an
        // id here as well as a delegate.
        return when (val item = items[position]) {
            is HotelListItemViewModel -> item.hotel.hotel.id.toLong()
            is ResultsItemModel -> {
                when (item) {
                    is ResultsItemModel.GroupTitle -> item.title.hashCode().toLong()
                    // Singleton filter cards get fixed ids 1 to 7 and the hotel placeholder gets
                    // 8, while hotel rows use their hotel id.
                    ResultsItemModel.RatingFilter -> 1L
                    ResultsItemModel.DistanceFilter -> 2L
                    ResultsItemModel.PriceFilter -> 3L
                    ResultsItemModel.ClosableDistanceFilter -> 4L
                    ResultsItemModel.AdjustFilters -> 5L
                    ResultsItemModel.ToughFilters -> 6L
                    ResultsItemModel.PriceFilterPlaceholder -> 7L
                }
            }
            HotelListPlaceholderItemViewModel -> 8L
            else -> throw IllegalArgumentException("Unsupported model type: ${item.javaClass.simpleName}")
        }
    }

    fun indexOf(hotelId: Int): Int? {
        // Scans linearly and returns the first hotel row with a matching id, skipping other items
        // through the safe cast. For example, with [GroupTitle, hotel 42], indexOf(42) is 1 and
        // indexOf(7) is null.
        items.forEachIndexed { index, item ->
            if ((item as? HotelListItemViewModel)?.hotel?.hotel?.id == hotelId) return index
        }

        return null
    }
}
