/*
 * Connects the hotel-name filter view to its interactor and router while the view is attached,
 * tying each subscription to that attachment and logging errors as warnings.
 */
package com.calbelor.ui.screen.filters.name

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class HotelNameFilterPresenter(
    private val router: FiltersRouter,
    private val interactor: HotelNameFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<HotelNameFilterContract.View>() {

    override fun attachView(view: HotelNameFilterContract.View) {
        super.attachView(view)
        subscribeUntilDetach(
            interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            { view.bindTo(it) },
            { Timber.w(it) }
        )
        subscribeUntilDetach(
            view.viewClicks(),
            { router.openHotelNameFilter() },
            { Timber.w(it) }
        )
        subscribeUntilDetach(
            view.clearClicks().observeOn(rxSchedulers.io()),
            { interactor.clear() },
            { Timber.w(it) }
        )
    }
}
