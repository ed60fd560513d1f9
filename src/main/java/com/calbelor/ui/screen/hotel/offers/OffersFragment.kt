package com.calbelor.ui.screen.hotel.offers

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.offers.adapter.OffersAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

/**
 * The rooms list of the hotel screen: for each room a header, its offers and, when some are
 * hidden, a footer to show them all; a single "no offers" row when the filters leave none.
 */
class OffersFragment : BaseMvpFragment(), OffersView {

    lateinit var initialComponent: OffersComponent

    /**
     * initialComponent must be set before the first read, or the lateinit access throws.
     */
    private val component by nonConfigurationInstance { initialComponent }

    private val uiActions = PublishRelay.create<OffersUiAction>()

    private val adapter = OffersAdapter(uiActions)

    override fun getLayoutId(): Int = R.layout.hl_fragment_offers

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OffersFragment.adapter
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the list lets go of it.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun bindTo(model: OffersViewModel) {
        adapter.items = if (model.rooms.isEmpty()) {
            listOf(ListItem.ToughFiltersListItem)
        } else {
            model.rooms.flatMap { room ->
                listOf<ListItem>(ListItem.RoomHeaderListItem(room)) +
                    room.offers.map { ListItem.OfferListItem(it) } +
                    listOfNotNull(ListItem.RoomFooterListItem(room).takeIf { room.hiddenOffersCount > 0 })
            }
        }
        adapter.notifyDataSetChanged()
        requireView().findViewById<Button>(R.id.filtersButton).isActivated = !model.isFiltersInInitialState
    }

    override fun viewActions(): Observable<OffersUiAction> = uiActions

    override fun filtersClicks(): Observable<Unit> = requireView().findViewById<Button>(R.id.filtersButton).clicks()
}
