/*
 * Connects one card view to its interactor: models from the interactor are subscribed on the io
 * scheduler and delivered on the ui scheduler to view.bindTo, and each view event stream is moved
 * to io before it reaches the interactor. Tag clicks become resetDistance, and the two distance
 * streams go to changeDistance and changeDistanceTracking.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers

class DistanceTargetCardPresenter(
    private val interactor: DistanceTargetCardContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceTargetCardContract.View>() {

    override fun attachView(view: DistanceTargetCardContract.View) {
        super.attachView(view)
        subscribeUntilDetach(interactor.viewModel().subscribeOn(rxSchedulers.io()).observeOn(rxSchedulers.ui()), view::bindTo)
        subscribeUntilDetach(
            view.filterTagClicks().observeOn(rxSchedulers.io()),
            { interactor.resetDistance() }
        )
        subscribeUntilDetach(
            view.distanceChanges().observeOn(rxSchedulers.io()),
            interactor::changeDistance
        )
        subscribeUntilDetach(
            view.distanceTrackingChanges().observeOn(rxSchedulers.io()),
            interactor::changeDistanceTracking
        )
    }
}
