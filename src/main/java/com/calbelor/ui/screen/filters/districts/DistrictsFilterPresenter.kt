/*
 * Connects the districts filter view to its interactor for as long as the view is attached. It
 * binds every model emission and turns tag clicks into filter resets.
 */
package com.calbelor.ui.screen.filters.districts

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class DistrictsFilterPresenter(
    private val interactor: DistrictsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
    val router: FiltersRouter
) : BasePresenter<DistrictsFilterContract.View>() {

    override fun attachView(view: DistrictsFilterContract.View) {
        super.attachView(view)

        // The model is built on the io scheduler and bindTo runs on the ui scheduler. Stream
        // errors are logged only.
        subscribeUntilDetach(
            source = interactor.viewModel
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::w
        )

        // Tag clicks switch to the io scheduler before resetFilters, so the reset runs off the ui
        // thread.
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
