/*
 * Connects the room amenities view to its interactor once the view attaches. View models are built
 * on the io scheduler and bound on the ui scheduler. Toggled keys are handed to the interactor on
 * io, and errors from either stream are logged as warnings.
 */
package com.calbelor.ui.screen.filters.amenities.room

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class RoomAmenitiesFilterPresenter(
    private val interactor: RoomAmenitiesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<RoomAmenitiesFilterContract.View>() {

    override fun attachView(view: RoomAmenitiesFilterContract.View) {
        super.attachView(view)
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)
        view.toggleItem()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(interactor::toggleItem, Timber::w)
    }
}
