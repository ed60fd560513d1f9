/*
 * Wires the dates picker view to the search form: the view's real date selections go through a
 * mapper, a per-change hook and a 200 ms debounce to a handler on the UI thread, the invalid
 * sentinel goes to its own handler, and the stored dates are bound last.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerView.DatesModel.CheckIn
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerView.DatesModel.CheckOut
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerView.DatesModel.Full
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DatesPickerPresenter(
    val type: DatesPickerType,
    val dataInteractor: SearchFormDataInteractor,
    val router: SearchFormRouter,
    val appAnalytics: AppAnalytics,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<DatesPickerView>() {

    override fun attachView(view: DatesPickerView) {
        super.attachView(view)
        // Debounce runs on the computation scheduler, so results hop back to the UI scheduler;
        // with emissions at 0 ms and 150 ms, only the second reaches the handler (at 350 ms),
        // while the change observer sees both. Errors are only logged.
        subscribeUntilDetach(
            view.selectedDatesObservable()
                .filter { it != DatesPickerView.INVALID_DATES_MODEL }
                .map(DatesModelMapper(this))
                .doOnEach(DatesChangeObserver(this))
                .debounce(200, TimeUnit.MILLISECONDS, rxSchedulers.computation())
                .observeOn(rxSchedulers.ui()),
            DatesSelectionHandler(this),
            { Timber.w(it) }
        )
        subscribeUntilDetach(
            view.selectedDatesObservable()
                .filter { it == DatesPickerView.INVALID_DATES_MODEL },
            DatesPickerSelectionHandler(this)
        )
        val calendarData = dataInteractor.searchParams.calendarData
        // CHECK_OUT passes the stored check-in as its minimum date.
        val model = when (type) {
            DatesPickerType.CHECK_IN -> CheckIn(calendarData.checkIn)
            DatesPickerType.CHECK_OUT -> CheckOut(calendarData.checkOut, calendarData.checkIn)
            DatesPickerType.FULL -> Full(calendarData.checkIn, calendarData.checkOut)
        }
        view.bindTo(model)
    }
}
