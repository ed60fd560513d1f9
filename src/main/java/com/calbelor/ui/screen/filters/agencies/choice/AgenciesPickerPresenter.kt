/*
 * Connects the agency picker view to the filter interactor while the view is attached: Initialized
 * models go to the view, and item clicks become toggles.
 */
package com.calbelor.ui.screen.filters.agencies.choice

import timber.log.Timber

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.ui.screen.filters.agencies.AgenciesFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers

import java.util.concurrent.TimeUnit

class AgenciesPickerPresenter(
    private val interactor: AgenciesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<AgenciesPickerView>() {

    override fun attachView(view: AgenciesPickerView) {
        super.attachView(view)

        subscribeUntilDetach(
            interactor.viewModel
                .ofType(MultiChoiceFilterModel.Initialized::class.java)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            view::bindTo,
            Timber::w
        )

        // Only the last click in a burst of clicks under 50 ms apart passes, and it reaches the
        // interactor on the computation scheduler rather than the UI thread; clicks whose model is
        // null are dropped.
        subscribeUntilDetach(
            view.getItemsClicks()
                .debounce(50, TimeUnit.MILLISECONDS, rxSchedulers.computation()),
            { click -> click.model?.let(interactor::toggleItem) },
            Timber::w
        )
    }
}
