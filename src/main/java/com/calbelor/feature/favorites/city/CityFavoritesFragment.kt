/*
 * Shows one city's favorite hotels and, where the layout has a side container, the selected
 * hotel's details beside the list. The presenter comes from a component that outlives
 * configuration changes, either through the non-configuration delegate or through a Snapshot
 * passed to restoreStateFromSnapshot. The presenter receives clicks through one merged action
 * stream and pushes state back through bindTo. While the view exists, the fragment also serves as
 * the router's tablet navigator, so the router can open, select and clear details here. Child
 * fragment state travels in the Snapshot, and onViewCreated restores it.
 */
package com.calbelor.feature.favorites.city

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.feature.favorites.city.CityFavoritesView.ViewAction
import com.calbelor.feature.favorites.city.CityFavoritesView.ViewModel
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.hotel.HotelLinearLayoutManager
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.SimpleHotelListAdapter
import com.calbelor.utils.kotlin.removeFragment
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_favorites_city.*
import ru.cyvatix.core.R

class CityFavoritesFragment : BaseMvpFragment(), CityFavoritesView, CityFavoritesTabletNavigator {

    /**
     * Fallback component read by the delegate's lambda; as a lateinit, reading it before
     * assignment throws.
     */
    lateinit var initialComponent: CityFavoritesComponent

    // Keeps the component alive across configuration changes
    @JvmField
    val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<CityFavoritesComponent>(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    /**
     * Resolves through the delegate, so a component forced by restoreStateFromSnapshot takes
     * precedence over initialComponent.
     */
    val component: CityFavoritesComponent by nonConfigurationInstanceDelegate

    /**
     * Child fragment state carried from restoreStateFromSnapshot to onViewCreated; empty on a
     * first start.
     */
    private var childSnapshots: Map<String, Any?> = emptyMap()

    /**
     * Typed Any so it can merge with the adapter's actions; as a PublishRelay it drops events sent
     * before anyone subscribes.
     */
    private val viewActions = PublishRelay.create<Any>()

    /**
     * Last params from a Content model, sent with restart clicks; null until Content is bound.
     */
    private var searchParams: SearchParams? = null

    private val hotelsAdapter = SimpleHotelListAdapter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_favorites_city

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restoreChildSnapshots(this, childSnapshots)

        // Lets the router call showHotelDetails, selectHotel and clearDetails; onDestroyView
        // unregisters it.
        component.router().tabletNavigator = this

        // On a fresh start the side panel and restart controls begin hidden until details or
        // Content reveal them.
        if (savedInstanceState == null) {
            sideContainer?.isVisible = false

            setRestartSearchVisible(false)
        }

        // Both restart views send the same action with the current searchParams, which may still
        // be null.
        restartSearch?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.RestartSearchClicked(searchParams))
            }
        })

        restartSearchText?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.RestartSearchClicked(searchParams))
            }
        })

        with(hotels) {
            layoutManager = HotelLinearLayoutManager(context)
            addItemDecoration(HotelListItemDecoration(context.resources))
            // Without change animations, notifyItemChanged in selectHotel redraws the row in
            // place.
            itemAnimator = null
            adapter = hotelsAdapter
        }
    }

    /**
     * Consumers get ViewAction values and adapter UI actions in one untyped stream and must tell
     * them apart by type.
     */
    override fun viewActionsObservable(): Observable<Any> {
        return Observable.merge(
            viewActions,
            hotelsAdapter.uiActions
        )
    }

    override fun bindTo(model: ViewModel) {
        when (model) {
            is ViewModel.Initial -> {
                cityName.text = model.city.name

                setRestartSearchVisible(false)
            }
            // Empty hides the list and the restart controls, and closes any open details.
            ViewModel.Empty -> {
                placeholderGroup.visibility = View.VISIBLE
                progress.visibility = View.GONE
                setRestartSearchVisible(false)
                hotels.visibility = View.GONE

                clearDetails()
            }
            is ViewModel.Content -> {
                hotelsAdapter.bindTo(model.items)
                searchParams = model.searchParams

                placeholderGroup.visibility = View.GONE
                // The label is set again on each Content bind, and the restart controls are only
                // shown for Content.
                restartSearchText.text = getString(R.string.hl_btn_restart_search)
                setRestartSearchVisible(true)

                progress.visibility = View.GONE
                hotels.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Safe calls make this a no-op in layouts without these views.
     */
    fun setRestartSearchVisible(visible: Boolean) {
        restartSearch?.isVisible = visible
        restartSearchText?.isVisible = visible
    }

    override fun createPresenter() = component.presenter()

    /**
     * While added, child state is captured fresh; otherwise the map from the last restore is
     * passed on so it is not lost.
     */
    override fun takeSnapshot(): Any {
        return Snapshot(
            component = component,
            childSnapshots = if (isAdded) takeChildSnapshots(this) else childSnapshots
        )
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Any other snapshot type throws ClassCastException here.
        snapshot as Snapshot
        // Makes later reads of component return the saved one instead of building from
        // initialComponent.
        nonConfigurationInstanceDelegate.forcedValue = snapshot.component
        childSnapshots = snapshot.childSnapshots
    }

    override fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel) {
        // Without an attached activity no dialog appears and no action is sent.
        activity?.let { activity ->
            Dialogs.showDeleteFromFavoritesDialog(activity, model.hotel.hotel.name) {
                viewActions.accept(ViewAction.OnRemoveFromFavoritesConfirm(model))
            }
        }
    }

    /**
     * Replacing swaps out any earlier details fragment; without a side container the call is
     * ignored.
     */
    override fun showHotelDetails(fragment: Fragment) {
        sideContainer?.let { container ->
            childFragmentManager
                .beginTransaction()
                .replace(R.id.sideContainer, fragment)
                .commit()
            container.visibility = View.VISIBLE
        }
    }

    override fun getSelectedHotelId(): Int? {
        return hotelsAdapter.hotelListItemDelegate.selectedHotelId
    }

    /**
     * Removes the details fragment, forgets the selection and hides the panel; does nothing
     * without a side container.
     */
    override fun clearDetails() {
        sideContainer?.let { container ->
            removeFragment(R.id.sideContainer)
            hotelsAdapter.hotelListItemDelegate.selectedHotelId = null
            container.visibility = View.GONE
        }
    }

    override fun selectHotel(model: HotelListItemViewModel) {
        val hotelId = model.hotel.hotel.id
        // A hotel that is not in the adapter leaves the selection unchanged.
        val hotelPosition = hotelsAdapter.indexOf(hotelId) ?: return
        hotelsAdapter.hotelListItemDelegate.selectedHotelId = hotelId
        hotelsAdapter.notifyItemChanged(hotelPosition)
    }

    override fun onDestroyView() {
        // Detaching the adapter and navigator keeps neither one holding this destroyed view.
        hotels.adapter = null
        component.router().tabletNavigator = null
        super.onDestroyView()
    }

    /**
     * State handed across recreation: the live component plus child fragment snapshots keyed by
     * string.
     */
    data class Snapshot(
        val component: CityFavoritesComponent,
        val childSnapshots: Map<String, Any?>
    )
}
