/*
 * Wires the view to the interactor while attached: view models are built on io and bound on ui,
 * toggled keys reach the interactor on io, and errors are only logged.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class HotelAmenitiesFilterPresenter(
  private val interactor: HotelAmenitiesFilterContract.Interactor,
  private val rxSchedulers: RxSchedulers
) : BasePresenter<HotelAmenitiesFilterContract.View>() {

  override fun attachView(view: HotelAmenitiesFilterContract.View) {
    super.attachView(view)
    subscribeUntilDetach(
      interactor.viewModel()
        .subscribeOn(rxSchedulers.io())
        .observeOn(rxSchedulers.ui()),
      view::bindTo,
      Timber::w
    )
    subscribeUntilDetach(
      view.toggleItem()
        .observeOn(rxSchedulers.io()),
      interactor::toggleItem,
      Timber::w
    )
  }
}
