/*
 * Gives the reviews-count filter row its interactor and Rx schedulers; the Factory builds it on
 * top of an existing FiltersComponent.
 */
package com.calbelor.ui.screen.filters.reviewscount

import com.calbelor.ui.screen.filters.FiltersComponent
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Component of the reviews-count filter row (DaggerReviewsCountFilterComponent).
 */
interface ReviewsCountFilterComponent {
    fun interactor(): ReviewsCountFilterInteractor

    fun rxSchedulers(): RxSchedulers

    interface Factory {
        fun create(filtersComponent: FiltersComponent): ReviewsCountFilterComponent
    }
}
