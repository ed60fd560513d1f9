/*
 * Connects a price filter view to its interactor while attached: the view renders interactor model
 * updates, and its tag clicks and slider changes go back to the interactor, with every
 * subscription ending at detach.
 */
package com.calbelor.ui.screen.filters.price

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

open class PriceFilterPresenter<V : PriceFilterContract.View>(@get:JvmName(name = "getInteractor") val interactor: PriceFilterContract.Interactor, @get:JvmName(name = "getRxSchedulers") val rxSchedulers: RxSchedulers) : BasePresenter<V>() {
    override fun attachView(view: V) {
        super.attachView(view)
        // The model is produced on IO and moved to the UI scheduler before bindTo touches the
        // view.
        this.subscribeUntilDetach(interactor.viewModel().subscribeOn(rxSchedulers.io()).observeOn(rxSchedulers.ui()), view::bindTo, Timber::w)
        this.subscribeUntilDetach(view.filterTagClicks().observeOn(rxSchedulers.io()), { interactor.resetPriceFilter() }, Timber::w)
        this.subscribeUntilDetach(view.priceRangeChanges().observeOn(rxSchedulers.io()),
            interactor::changeSliderRange, Timber::w)
        // With no observeOn, tracking changes reach the interactor on whichever thread the view
        // emits them.
        this.subscribeUntilDetach(view.priceRangeTrackingChanges(), interactor::changePriceRangeTracking, Timber::w)
    }
}
