/*
 * Connects the chains filter view to its interactor while the view is attached. Model updates are
 * bound to the view on the UI scheduler. Each filter tag click resets the chain filters on the io
 * scheduler. Errors in either stream are only logged.
 */
package com.calbelor.ui.screen.filters.chain

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class ChainsFilterPresenter(
    private val interactor: ChainsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
    val router: FiltersRouter
) : BasePresenter<ChainsFilterContract.View>() {

    override fun attachView(view: ChainsFilterContract.View) {
        super.attachView(view)

        subscribeUntilDetach(
            interactor.viewModel
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::w
        )

        subscribeUntilDetach(
            view.filterTagClicks()
                .observeOn(rxSchedulers.io()),
            onNext = {
                interactor.resetFilters()
            },
            onError = Timber::w
        )
    }
}
