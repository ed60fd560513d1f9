/*
 * Connects the reviews-count filter view to its interactor once a view is attached. Interactor
 * view models flow to the view, and slider and reset-tag events flow to the interactor. Each
 * stream is registered through subscribeUntilDetach, with errors logged as Timber warnings.
 */
package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class ReviewsCountFilterPresenter(
    private val interactor: ReviewsCountFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<ReviewsCountFilterContract.View>() {

    override fun attachView(view: ReviewsCountFilterContract.View) {
        super.attachView(view)
        subscribeUntilDetach(
            source = interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::w
        )
        subscribeUntilDetach(
            source = view.sliderRangeChanges()
                .observeOn(rxSchedulers.io()),
            onNext = interactor::changeSliderRange,
            onError = Timber::w
        )
        // No scheduler switch is made here, so tracking ranges reach the interactor on whatever
        // thread the view emits them.
        subscribeUntilDetach(
            source = view.sliderRangeChangesTracking(),
            onNext = interactor::changeSliderRangeTracking,
            onError = Timber::w
        )
        subscribeUntilDetach(
            source = view.filterTagClicks()
                .observeOn(rxSchedulers.io()),
            onNext = { interactor.reset() },
            onError = Timber::w
        )
    }
}
