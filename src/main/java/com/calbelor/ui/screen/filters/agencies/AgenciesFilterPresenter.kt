/*
 * Connects the agencies filter view to its interactor from attachView onward. Models flow to
 * bindTo, and filter-tag clicks reset the agency filters.
 */
package com.calbelor.ui.screen.filters.agencies

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class AgenciesFilterPresenter(
    private val interactor: AgenciesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
    val router: FiltersRouter,
) : BasePresenter<AgenciesFilterContract.View>() {

    override fun attachView(view: AgenciesFilterContract.View) {
        super.attachView(view)

        // The model is built on the io scheduler and delivered on the ui scheduler, because bindTo
        // updates views. Errors are only logged.
        subscribeUntilDetach(
            source = interactor.viewModel
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::w
        )

        // Clicks move to the io scheduler, so resetFilters changes filter state off the ui thread.
        subscribeUntilDetach(
            source = view.filterTagClicks()
                .observeOn(rxSchedulers.io()),
            onNext = {
                interactor.resetFilters()
            },
            onError = Timber::w
        )
    }
}
