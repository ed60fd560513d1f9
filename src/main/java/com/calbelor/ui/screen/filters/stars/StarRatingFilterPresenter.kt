/*
 * Connects the star-rating view to its interactor. View models are computed on the io scheduler
 * and bound on the ui scheduler. Star counts toggled in the view are applied to the filters on io.
 * Both subscriptions end when the view detaches.
 */
package com.calbelor.ui.screen.filters.stars

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class StarRatingFilterPresenter(
    private val interactor: StarRatingFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<StarRatingFilterContract.View>() {

    override fun attachView(view: StarRatingFilterContract.View) {
        super.attachView(view)

        // After an error, the Rx stream terminates and Timber logs a warning. The view then gets
        // no further view models until it is attached again.
        subscribeUntilDetach(
            source = interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = { viewState ->
                view.bindTo(viewState)
            },
            onError = { t -> Timber.w(t) }
        )

        subscribeUntilDetach(
            source = view.toggleItem()
                .observeOn(rxSchedulers.io()),
            onNext = { numStars ->
                interactor.toggleItem(numStars)
            },
            onError = { t -> Timber.w(t) }
        )
    }

}
