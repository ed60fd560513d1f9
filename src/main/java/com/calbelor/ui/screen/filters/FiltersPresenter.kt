/*
 * Drives the filters screen. On attach it marks the analytics apply source as general, streams the
 * interactor's view model into the view, and wires view clicks to reset actions, analytics close
 * types and back navigation. Every subscription made with subscribeUntilDetach is tied to the
 * attached view, and errors are logged as warnings. On detach, before the base class tears down,
 * it reports a filtered-results analytics event if general filters changed on a phone.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsEvent
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class FiltersPresenter(
    private val router: FiltersRouter,
    private val interactor: FiltersInteractor,
    private val analyticsInteractor: FiltersAnalyticsInteractor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<FiltersContract.View>() {

    override fun attachView(view: FiltersContract.View) {
        super.attachView(view)

        // The serialized GENERAL source is stored here, and detachView deserializes it when
        // deciding whether to report.
        val filterType = analyticsInteractor.filtersAnalyticsData.filterType
        filterType.set(filterType.serialize(FiltersAnalytics.FilterApplySource.GENERAL))

        // The model is built on the io scheduler and bound to the view on the ui scheduler.
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        // The reset runs on the io scheduler, off the click thread.
        view.resetFiltersClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach({ interactor.filters.reset() }, Timber::w)

        view.resetFiltersAndSortClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach({
                // Filters are reset before sort, both on the io scheduler.
                interactor.filters.reset()
                interactor.sort.reset()
            }, Timber::w)

        view.showHotelsClicks()
            .subscribeUntilDetach({
                // The close type is recorded before navigating back.
                analyticsInteractor.setClosedType(FiltersAnalytics.FilterClosedType.FLOATING_DONE)
                router.appRouter.back()
            }, Timber::w)

        view.navigationIconClicks()
            .subscribeUntilDetach({
                // The toolbar icon only records the close type; this subscription does not
                // navigate.
                analyticsInteractor.setClosedType(FiltersAnalytics.FilterClosedType.TOOLBAR_DONE)
            }, Timber::w)
    }

    override fun detachView() {
        val filtersAnalyticsData = analyticsInteractor.filtersAnalyticsData
        // Reports changed general filters on phones when the screen is left
        if (!filtersAnalyticsData.inInitialState.get() && analyticsInteractor.deviceInfo.isPhone &&
            filtersAnalyticsData.filterType.deserialize() == FiltersAnalytics.FilterApplySource.GENERAL
        ) {
            filtersAnalyticsData.filterIteration.increment()
            filtersAnalyticsData.filterFullScreenIteration.increment()
            analyticsInteractor.filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsFiltered)
            analyticsInteractor.trackContentErrorIfNeeded()
        }
        // Called last, after the analytics check has read the shared data.
        super.detachView()
    }
}
