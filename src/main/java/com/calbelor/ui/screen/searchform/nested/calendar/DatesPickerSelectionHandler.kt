package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsEvent

/**
 * An invalid range (longer than the picker allows) was picked: it is reported as the 30-days
 * content error; the picker stays open and the form keeps its dates.
 */
class DatesPickerSelectionHandler(private val presenter: DatesPickerPresenter) : (DatesPickerView.DatesModel) -> Unit {

    override fun invoke(model: DatesPickerView.DatesModel) {
        presenter.appAnalytics.sendEvent(AppAnalyticsEvent.OnContentError(Constants.ContentError.Days30))
    }
}
