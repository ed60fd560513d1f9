/*
 * Connects an attached rating filter view to its interactor. Models are produced on the io
 * scheduler and bound on the ui scheduler. Tag clicks and slider values go back to the interactor
 * on io. Each subscription lasts until detach, and errors are only logged, which ends that stream.
 */
package com.calbelor.ui.screen.filters.rating

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

open class RatingFilterPresenter<V : RatingFilterContract.View>(
    private val interactor: RatingFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<V>() {

    override fun attachView(view: V) {
        super.attachView(view)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { view.bindTo(it) },
                onError = { Timber.w(it) }
            )

        view.filterTagClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = { interactor.resetRatingFilter() },
                onError = { Timber.w(it) }
            )

        view.minRatingChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = { interactor.changeMinRating(it) },
                onError = { Timber.w(it) }
            )
    }
}
