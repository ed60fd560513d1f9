/*
 * Shows a hotel group in a side panel and serves as the MVP view for a presenter taken from a
 * HotelGroupComponent. The component is kept across configuration changes by a delegate backed by
 * a fragment-scoped ViewModel, and it falls back to initialComponent. takeSnapshot and
 * restoreStateFromSnapshot pass that same component out and back in. User input from the group
 * view, the close button and the favorites-removal dialog is merged into one stream for the
 * presenter.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment.side

import android.widget.ImageButton
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupContract
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupView
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

class HotelGroupSideFragment : BaseMvpFragment(), HotelGroupContract.View {

    /**
     * Read only through the delegate's supplier lambda, so it must be set before component is
     * first accessed (at the latest before createPresenter); reading it unset throws.
     */
    lateinit var initialComponent: HotelGroupComponent

    // Keeps the component across configuration changes in a fragment-scoped ViewModel
    private val nonConfigurationInstanceDelegate: NonConfigurationInstanceLazy<HotelGroupComponent> =
        NonConfigurationInstanceLazy(
            { initialComponent },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
        )
    private val component by nonConfigurationInstanceDelegate

    override fun getLayoutId(): Int = R.layout.hl_fragment_results_map_hotel_group_side

    /**
     * Carries actions that come from outside the layout, here the dialog confirmation; a
     * PublishRelay does not replay, so anything accepted before subscription is lost.
     */
    private val viewActions: PublishRelay<HotelGroupModel.ViewAction> = PublishRelay.create()

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    /**
     * Looks up groupView on every call; requireNotNull throws if the fragment has no view yet or
     * it was already destroyed.
     */
    override fun bindTo(model: HotelGroupModel.ViewModel) = requireNotNull(view)
        .findViewById<HotelGroupView>(R.id.groupView)
        .bindTo(model)

    /**
     * Needs a live view, as bindTo does; each view-backed source is bound to the widgets present
     * at call time, so a recreated view needs a new subscription.
     */
    override fun observeViewActions(): Observable<HotelGroupModel.ViewAction> {
        return Observable.merge(
            viewActions,
            requireNotNull(view)
                .findViewById<HotelGroupView>(R.id.groupView)
                .observeViewActions(),
            requireNotNull(view)
                .findViewById<ImageButton>(R.id.closeButton)
                .singleClicks()
                .map { HotelGroupModel.ViewAction.OnCloseButtonClicked }
        )
    }

    /**
     * Counterpart of takeSnapshot; the cast throws ClassCastException for any other snapshot type,
     * and the forced value replaces whatever the delegate held.
     */
    override fun restoreStateFromSnapshot(snapshot: Any) {
        nonConfigurationInstanceDelegate.forcedValue = snapshot as HotelGroupComponent
    }

    override fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel) {
        // With no attached activity the dialog is skipped and no confirmation is ever emitted.
        activity?.let {
            Dialogs.showDeleteFromFavoritesDialog(it, model.hotel.hotel.name) {
                viewActions.accept(HotelGroupModel.ViewAction.OnRemoveFromFavoritesConfirm(model))
            }
        }
    }

    override fun takeSnapshot(): Any {
        return component
    }
}
