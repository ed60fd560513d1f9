package com.calbelor.ui.screen.filters.mealspayment

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

/**
 * Binds the row's view model (built on io, shown on ui) and hands the toggled item ids to the
 * interactor.
 */
class MealsPaymentFilterPresenter(
    private val interactor: MealsPaymentFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<MealsPaymentFilterContract.View>() {

    override fun attachView(view: MealsPaymentFilterContract.View) {
        super.attachView(view)
        subscribeUntilDetach(
            interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            view::bindTo,
            Timber::w
        )
        subscribeUntilDetach(
            view.toggleItem().observeOn(rxSchedulers.io()),
            interactor::toggleItem,
            Timber::w
        )
    }
}
