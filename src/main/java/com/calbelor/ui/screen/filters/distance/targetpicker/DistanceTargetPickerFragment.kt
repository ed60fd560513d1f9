/*
 * A fragment screen that shows a list of distance targets (group titles, user location, map points
 * and points of interest) in a RecyclerView. Its Dagger component is built lazily from the
 * application-wide components plus openSource, and it supplies the presenter. The item delegates
 * get the fragment's relay, which is exposed as viewActions. bindTo swaps the adapter's whole list
 * for each new ViewModel.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView.ViewAction
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView.ViewModel
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.cyvatix.core.R

class DistanceTargetPickerFragment : BaseMvpFragment(),
    DistanceTargetPickerView {

    /**
     * Must be assigned before the component is first read, because the component lambda passes it
     * to the builder and an unset lateinit throws there.
     */
    lateinit var openSource: DistanceTargetPickerOpenSource

    override fun getLayoutId() = R.layout.hl_fragment_distance_target_picker

    /**
     * Built on first access through nonConfigurationInstance, so createPresenter is the first
     * reader.
     */
    private val component by nonConfigurationInstance {
        DaggerDistanceTargetPickerComponent.builder()
            .distanceTargetPickerModule(DistanceTargetPickerModule())
            .distanceTargetPickerDependencies(
                DaggerDistanceTargetPickerDependenciesComponent.builder()
                    .applicationComponent(ApplicationComponent.instance)
                    .coreUtilsComponent(CoreUtilsComponent.instance)
                    .coreFiltersComponent(CoreFiltersComponent.instance)
                    .calbelorSdkComponent(CalbelorSdkComponent.instance)
                    .build()
            )
            .distanceTargetPickerOpenSource(openSource)
            .build()
    }

    /**
     * A PublishRelay never terminates and sends only actions emitted after a subscriber attaches,
     * so earlier taps are not replayed.
     */
    private val viewActionsRelay = PublishRelay.create<ViewAction>()

    /**
     * Created with the fragment, not the view, so the same adapter and its items outlive a
     * recreated view.
     */
    private val itemsAdapter = ItemsAdapter(viewActionsRelay)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.list)
            .apply {
                layoutManager = LinearLayoutManager(this@DistanceTargetPickerFragment.context)
                adapter = itemsAdapter
            }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here while requireView still returns
        // the view, before super tears it down.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = null
        super.onDestroyView()
    }

    override val viewActions: Observable<ViewAction>
        get() = viewActionsRelay

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun bindTo(model: ViewModel) = with(itemsAdapter) {
        items = model.items
        // Redraws every row with no diffing.
        notifyDataSetChanged()
    }

    class ItemsAdapter(viewActions: PublishRelay<ViewAction>) : ListDelegationAdapter<List<*>?>() {

        init {
            // AdapterDelegates picks the first added delegate that accepts an item, so this order
            // decides any overlap.
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.GroupTitleDelegate())
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.UserLocationDelegate(viewActions))
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.MapPointDelegate(viewActions))
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.PoiDelegate(viewActions))
        }

        // Missing list or item yields 0
        override fun getItemId(position: Int): Long = items?.get(position).hashCode().toLong()
    }
}
