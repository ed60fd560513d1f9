/*
 * Presenter for the restore-filters item. On attach it maps the search stream into the view's
 * enabled state and forwards restore clicks to the filters interactor. It also flags in analytics
 * that restore was suggested. Both subscriptions end when the view detaches.
 */
package com.calbelor.ui.screen.filters.restore

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

internal class RestoreFiltersPresenter(
    private val searchRepository: SearchRepository,
    private val filtersAnalyticsData: FiltersAnalyticsData,
    private val filtersInteractor: FiltersInteractor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<RestoreFiltersContract.View>() {

    override fun attachView(view: RestoreFiltersContract.View) {
        super.attachView(view)

        searchRepository.getSearchStream()
            .map {
                // Final results enable restore. Partial results keep it disabled with loading on.
                // Any other search state disables it with loading off.
                when (it) {
                    is Search.Results ->
                        if (it.isFinal) RestoreFiltersViewModel.Initialized else RestoreFiltersViewModel.NotInitialized(isLoading = true)
                    else ->
                        RestoreFiltersViewModel.NotInitialized(isLoading = false)
                }
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )

        view.observeViewActions()
            .subscribeUntilDetach(
                onNext = { filtersInteractor.restoreFilters() },
                onError = Timber::w
            )

        // This is set on every attach, so re-attaching the view marks the suggestion again.
        filtersAnalyticsData.filterRestoreSuggest.set(true)
    }


}
