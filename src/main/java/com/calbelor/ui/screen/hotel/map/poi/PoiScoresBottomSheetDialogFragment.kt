/*
 * Bottom-sheet dialog listing nearby places with scores, distances and a show-more footer, backed
 * by a presenter taken from a PoiScoresComponent. The component is built from initialComponent and
 * kept across configuration changes by a view-model holder. Events from the list delegates flow
 * out through the viewActions relay, and the presenter pushes rows back through bindTo. Once the
 * view is measured, the activity's persistent bottom-sheet frame is made non-hideable and
 * collapsed to a fixed peek height.
 */
package com.calbelor.ui.screen.hotel.map.poi

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.view.PersistentBottomSheetLayout
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.fragment.BaseMvpDialogFragment
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.calbelor.utils.AndroidUtils
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_poi_scores_bottom_sheet_dialog.*
import ru.cyvatix.core.R
import timber.log.Timber

class PoiScoresBottomSheetDialogFragment : BaseMvpDialogFragment(), PoiScoresView {

    /**
     * Shared with the distance delegate and the footer; the footer emits Unit as its event.
     */
    override val viewActions = PublishRelay.create<Any>()

    val adapter by lazy { PoiScoresAdapter() }

    // Survives configuration changes through a NonConfigurationInstanceHolder view model
    private val component by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    /**
     * Must be assigned before the component is first read in createPresenter, otherwise lateinit
     * access throws.
     */
    lateinit var initialComponent: PoiScoresComponent

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun getLayoutId(): Int {
        return R.layout.hl_fragment_poi_scores_bottom_sheet_dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain BottomSheetDialog; the sheet configured after measuring is the activity's
        // persistent frame, not this dialog's.
        return BottomSheetDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits until the view has been measured before touching the sheet behavior. The
        // subscription is kept in disposables, and errors are only logged.
        disposables.add(
            view
                .afterMeasured()
                .subscribeBy(
                    onError = Timber::w,
                    onComplete = {
                        val bottomSheet = requireActivity()
                            .findViewById<View>(R.id.overlay_persistent_bottom_sheet_frame) as PersistentBottomSheetLayout
                        BottomSheetBehavior.from(bottomSheet).apply {
                            // A non-hideable sheet stops at the collapsed state when dragged down
                            // instead of hiding.
                            isHideable = false
                            val collapsedContentHeight = AndroidUtils.dpToPx(view.context, 63)
                            val viewContext = view.context
                            // Action bar and bottom navigation heights are read but not added to the peek height
                            val typedValue = TypedValue()
                            if (viewContext.theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                                TypedValue.complexToDimensionPixelSize(
                                    typedValue.data,
                                    viewContext.resources.displayMetrics
                                )
                            } else {
                                viewContext.resources
                                    .getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                            }
                            viewContext.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
                            val statusBarHeightId = viewContext.resources
                                .getIdentifier("status_bar_height", "dimen", "android")
                            // getIdentifier returns 0 when the platform has no such dimen, and the
                            // status bar then counts as zero height.
                            val statusBarHeight = if (statusBarHeightId != 0) {
                                viewContext.resources.getDimensionPixelSize(statusBarHeightId)
                            } else {
                                0
                            }
                            // Example: if 63dp converts to 126px and the status bar is 48px, the
                            // peek height is 174px.
                            peekHeight = collapsedContentHeight + statusBarHeight
                            state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                )
        )

        recyclerView.adapter = adapter
    }

    /**
     * count serves as both the plural selector and the format argument, so the wording and the
     * number agree; the whole list is then replaced and redrawn.
     */
    override fun bindTo(items: List<Any>, count: Int) {
        titleTextView.text = resources.getQuantityString(
            R.plurals.hl_nearby_locations_count,
            count, count
        )
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Acts on the activity's persistent frame, the same one configured in onViewCreated, not on
     * the dialog's own sheet.
     */
    override fun collapse() {
        BottomSheetBehavior.from(
            requireActivity().findViewById<View>(R.id.overlay_persistent_bottom_sheet_frame) as FrameLayout
        ).state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each row is drawn by the delegate that claims its item type; distance rows and the footer
     * report taps through viewActions.
     */
    inner class PoiScoresAdapter : ListDelegationAdapter<List<Any>>() {
        init {
            delegatesManager.apply {
                addDelegate(PoiScoresDelegates.HeaderDelegate())
                addDelegate(PoiScoresDelegates.PoiScoreDelegate())
                addDelegate(PoiScoresDelegates.DistancePoiDelegate(viewActions))
                addDelegate(PoiScoresDelegates.ShowMoreFooterDelegate { viewActions.accept(Unit) })
            }
        }
    }
}
