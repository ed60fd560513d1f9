/*
 * Shows a vertical list of the hotels in one map group and turns user gestures into
 * HotelGroupModel actions. Item views and the scroll listener push raw events into one shared
 * relay. observeViewActions filters that relay by type and maps each event to a ViewAction. bindTo
 * passes new items to the adapter and updates the count title. The layout is inflated in init, so
 * recyclerView and titleView exist before onFinishInflate wires up the list.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbelor.ui.screen.search.list.ResultsListView
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.recycler.VisibleItemsScrollListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_view_results_map_hotel_group.view.*
import ru.cyvatix.core.R

class HotelGroupView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Typed as Any so item cards and the scroll listener can push their own event classes here.
     * Readers must filter by type.
     */
    val viewActionsStream = PublishRelay.create<Any>()

    val adapter = HotelGroupAdapter(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(HotelListItemDecoration(resources))
        recyclerView.adapter = adapter
        // Reports the hotels currently visible in the list as impressions
        recyclerView.addOnScrollListener(VisibleItemsScrollListener(recyclerView) { (first, last) ->
            val impressions = (first..last).mapNotNull { position ->
                (adapter.items?.getOrNull(position) as? HotelListItemViewModel)?.let { model ->
                    position to model.hotel
                }
            }
            // Uses ResultsListView's event type because observeViewActions filters the relay for
            // that class.
            viewActionsStream.accept(ResultsListView.ViewAction.ListScrolled(impressions))
        })
    }

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.hl_view_results_map_hotel_group, this, true)
        orientation = VERTICAL
    }

    fun bindTo(viewModel: HotelGroupModel.ViewModel) {
        adapter.bindTo(viewModel.items)
        val size = viewModel.items.size
        // The title is shown only for two or more hotels, but its text is still set for every
        // size, including zero.
        titleView.isVisible = size > 1
        titleView.text = resources.getQuantityString(R.plurals.hl_hotel_group_count, size, size)
    }

    /**
     * Only scroll, click, like and interaction events are converted here. This method produces no
     * close or favorites-removal actions.
     */
    fun observeViewActions(): Observable<HotelGroupModel.ViewAction> {
        return Observable.merge(
            viewActionsStream.ofType(ResultsListView.ViewAction.ListScrolled::class.java)
                .map { HotelGroupModel.ViewAction.OnListScrolled(it.impressions) },
            viewActionsStream.ofType(HotelListItemViewAction.Clicked::class.java)
                .map { HotelGroupModel.ViewAction.OnItemClicked(it.model, it.page) },
            viewActionsStream.ofType(HotelListItemViewAction.LikeClicked::class.java)
                .map { HotelGroupModel.ViewAction.OnLikeClicked(it.model) },
            viewActionsStream.ofType(HotelListItemViewAction.InteractionHappened::class.java)
                .map { HotelGroupModel.ViewAction.OnInteractionHappened(it.model, it.page) },
        )
    }
}
