/*
 * On attach, subscribes to the interactor's view models on io and binds them to the view on ui,
 * and passes each toggled code from the view to the interactor on io; both streams stop at detach,
 * and errors are only logged.
 */
package com.calbelor.ui.screen.filters.vibe

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class VibeFilterPresenter(
    val interactor: VibeFilterContract.Interactor,
    val rxSchedulers: RxSchedulers
) : BasePresenter<VibeFilterContract.View>() {

    override fun attachView(view: VibeFilterContract.View) {
        super.attachView(view)
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                view::bindTo,
                Timber::w
            )
        view.toggleItem()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                interactor::toggleItem,
                Timber::w
            )
    }
}
