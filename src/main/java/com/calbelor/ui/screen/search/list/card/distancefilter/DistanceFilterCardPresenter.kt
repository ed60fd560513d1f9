/*
 * Connects the card view to its interactor while the view is attached. Models are produced on the
 * io scheduler and bound on the ui scheduler. Each view event stream is moved to io before it
 * calls the matching interactor method, so filter writes and hotel lookups stay off the ui thread.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.ixdelia.utils.rx.RxSchedulers

class DistanceFilterCardPresenter(
    private val interactor: DistanceFilterCardContract.Interactor,
    private val analyticsInteractor: FiltersAnalyticsInteractor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceFilterCardContract.View>() {

    override fun attachView(view: DistanceFilterCardContract.View) {
        super.attachView(view)
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach { view.bindTo(it) }
        // A tap on the filter tag resets the whole distance filter rather than changing the
        // radius.
        view.filterTagClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach { interactor.resetDistanceFilter() }
        view.distanceChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach { interactor.changeDistance(it) }
        view.distanceTrackingChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach { interactor.changeDistanceTracking(it) }
    }
}
