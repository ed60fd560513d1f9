/*
 * Shows the zone selector as a list inside a bottom sheet and serves as the MVP view for its
 * presenter. Selections from the adapter's relay become OnPoiZoneSelect actions. bindTo turns the
 * view model into checked item models, then expands the sheet once the view has been measured.
 * While the view exists, the activity's persistent bottom sheet ignores touches, and onDestroyView
 * restores them.
 */
package com.calbelor.ui.screen.map.poizone.selector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.view.LockableBottomSheetBehavior
import cyvatix.common.ui.util.nonConfigurationInstance
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.map.poizone.selector.item.PoiZoneItemModel
import com.calbelor.ui.utils.kotlin.afterMeasured
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R

class PoiZoneSelectorFragment : BaseMvpFragment(), PoiZoneSelectorContract.View {

    override fun getLayoutId(): Int = R.layout.hl_fragment_poi_zone_selector

    private val adapter = PoiZoneSelectorAdapter()

    /**
     * This is looked up again on every access. It needs an attached activity whose overlay frame
     * uses a LockableBottomSheetBehavior, or the cast throws.
     */
    private val persistentBottomSheetBehavior: LockableBottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(requireActivity().findViewById<View>(R.id.overlay_persistent_bottom_sheet_frame)) as LockableBottomSheetBehavior<View>

    /**
     * initialComponent must be assigned before createPresenter first reads component, or the
     * lateinit access throws.
     */
    private val component by nonConfigurationInstance { initialComponent }

    lateinit var initialComponent: PoiZoneSelectorComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PoiZoneSelectorFragment.adapter
        }
        persistentBottomSheetBehavior.isTouchable = false
    }

    override fun onDestroyView() {
        persistentBottomSheetBehavior.isTouchable = true
        super.onDestroyView()
    }

    override fun viewActions(): Observable<PoiZoneSelectorContract.ViewAction> =
        adapter.selectionStream.map { item -> PoiZoneSelectorContract.ViewAction.OnPoiZoneSelect(item.poiZone) }

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun bindTo(model: PoiZoneSelectorContract.ViewModel) {
        // The checked state comes from equality with selectedPoiZone, so duplicate names are all
        // checked and a null selection checks none.
        adapter.items = model.poiZones.map { poiZone ->
            PoiZoneItemModel(
                poiZone = poiZone,
                checked = poiZone == model.selectedPoiZone
            )
        }

        val behavior = BottomSheetBehavior.from(
            requireActivity().findViewById<View>(R.id.bottomSheetLayout)
        )
        updateBottomSheetState(behavior)
    }

    // Waits until the view is measured before touching the bottom sheet
    private fun updateBottomSheetState(behavior: BottomSheetBehavior<View>) {
        // If the view is already gone, nothing is subscribed. Otherwise the subscription joins
        // disposables with the fragment's other subscriptions.
        view?.afterMeasured()?.subscribeBy {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }?.also(disposables::add)
    }
}
