package com.calbelor.analytics.app

/**
 * App events that carry nothing but their name (sent through AppAnalyticsInteractor.logEvent).
 */
sealed class AppEvent(val action: String) : AppAnalyticsEvent() {
    object SearchFormDestChosen : AppEvent("hotels_search_form_destination_chosen")
    object SearchFormDestQueryClosed : AppEvent("hotels_search_form_destination_query_closed")
}
