/*
 * On each attach, binds every value emitted by the stored search-params observable to the view
 * until detach. Errors are logged as warnings. The hotels-tab-open trace is stopped only on the
 * first attach of this presenter instance.
 */
package com.calbelor.ui.screen.searchform.root

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import timber.log.Timber

/**
 * Shows the stored search params behind the form and ends the hotels-tab-open trace once the tab
 * is shown.
 */
class RootSearchFormPresenter(
    private val appRouter: AppRouter,
    private val performanceTracker: PerformanceTracker,
    private val searchPreferences: SearchPreferences,
    private val searchRepository: SearchRepository,
) : BasePresenter<RootSearchFormMvpView>() {

    /**
     * This flag lives as long as the presenter, so re-attaching the same presenter does not stop
     * the trace a second time.
     */
    private var tabOpenTraced = false

    override fun attachView(view: RootSearchFormMvpView) {
        super.attachView(view)
        if (!tabOpenTraced) {
            tabOpenTraced = true
            performanceTracker.stopTracing(PerformanceMetric.HOTELS_TAB_OPEN)
        }
        subscribeUntilDetach(searchPreferences.searchParams.asObservable(), view::bindTo, Timber::w)
    }
}
