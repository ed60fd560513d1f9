/*
 * Shows a group of hotels inside the activity's persistent bottom sheet as the view side of an MVP
 * pair. Its component, which supplies the presenter, is resolved lazily from initialComponent or
 * from a forced snapshot value, with the fragment's view model store passed to the delegate. Input
 * from the group view, the close button, the root container and the favorites dialog is merged
 * into one action stream for the presenter. bindTo and onViewCreated adjust the sheet's state and
 * peek height once views have been measured.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment.bottomsheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupContract
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel.ViewAction
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel.ViewAction.OnCloseButtonClicked
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel.ViewAction.OnRemoveFromFavoritesConfirm
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel.ViewModel
import com.calbelor.ui.utils.UiMetrics
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.calbelor.ui.utils.kotlin.verticalMargins
import com.calbelor.ui.utils.kotlin.singleTouches
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.hl_fragment_results_map_hotel_group_bottom_sheet.*

import ru.cyvatix.core.R

import timber.log.Timber

class HotelGroupBottomSheetFragment : BaseMvpFragment(), HotelGroupContract.View {

    /**
     * Read only through the delegate's first lambda; being lateinit, it throws if that lambda runs
     * before it is assigned.
     */
    lateinit var initialComponent: HotelGroupComponent

    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<HotelGroupComponent>(
        { initialComponent },
        createViewModelLazy(
            viewModelClass = NonConfigurationInstanceHolder::class,
            storeProducer = { viewModelStore }
        )
    )

    private val component: HotelGroupComponent by nonConfigurationInstanceDelegate

    /**
     * Carries actions produced outside view listeners, such as a confirmed removal from the
     * favorites dialog, into observeViewActions.
     */
    private val viewActions = PublishRelay.create<ViewAction>()

    override fun getLayoutId(): Int = R.layout.hl_fragment_results_map_hotel_group_bottom_sheet

    override fun bindTo(model: ViewModel) {
        groupView.bindTo(model)

        // Waits for the group view to finish measuring after binding, then collapses the
        // persistent bottom sheet; errors are only logged.
        disposables.add(
            groupView
                .afterMeasured()
                .subscribeBy(
                    onError = Timber::w,
                    onComplete = {
                        requireActivity()
                            .findViewById<View>(R.id.persistent_bottom_sheet_frame)
                            .let { BottomSheetBehavior.from(it) }
                            .state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                )
        )
    }

    override fun observeViewActions(): Observable<ViewAction> {
        return Observable.merge(
            viewActions,
            groupView.observeViewActions(),
            closeButton.singleTouches().map { OnCloseButtonClicked },
            // Touching outside the group content closes the sheet as well
            rootContainer.singleTouches().map { OnCloseButtonClicked }
        )
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun onDestroyView() {
        // Drops the extra peek height added for the close button, so the sheet is back at its base
        // peek height after this view goes away.
        setAdditionalBottomSheetPeekHeight(0)
        super.onDestroyView()
    }

    /**
     * Values that are not a component are ignored; a component is forced into the delegate so the
     * one returned by takeSnapshot is reused.
     */
    override fun setInitialSnapshot(value: Any?) {
        (value as? HotelGroupComponent)?.let { nonConfigurationInstanceDelegate.forcedValue = it }
    }

    override fun takeSnapshot(): Any? = component

    override fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel) {
        // When the fragment is not attached to an activity, no dialog is shown and no action is
        // emitted.
        activity?.let {
            Dialogs.showDeleteFromFavoritesDialog(
                it,
                model.hotel.hotel.name,
                { viewActions.accept(OnRemoveFromFavoritesConfirm(model)) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val statusBarHeight = UiMetrics(view.context)
            .statusBarHeight
        // The cast requires the parent to supply margin layout params; the status bar height is
        // added on top of the existing top margin.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, params.topMargin + statusBarHeight, params.rightMargin, params.bottomMargin)

        // The close button is shown only when restored from a snapshot
        if (snapshot != null) {
            closeButton.isVisible = true
            // Example: with a 48 px button and verticalMargins of 16, the extra peek height is 64
            // px above the base dimension.
            keepUntilDestroy(
                closeButton
                    .afterMeasured()
                    .subscribeBy(
                        onError = Timber::w,
                        onComplete = {
                            setAdditionalBottomSheetPeekHeight(closeButton.height + closeButton.verticalMargins)
                        }
                    )
            )
        }
    }

    /**
     * Sets the persistent sheet's peek height to the base dimension plus the given extra pixels,
     * so passing 0 restores the base value.
     */
    fun setAdditionalBottomSheetPeekHeight(peekHeight: Int) {
        val bottomSheetBehavior = requireActivity().findViewById<View>(R.id.persistent_bottom_sheet_frame)
            .let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior.peekHeight =
            resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height) + peekHeight
    }
}
