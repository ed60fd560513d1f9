/*
 * Keeps the previous search's stage and its start and finish times in a private shared-preferences
 * file, so they outlive the process; SearchAnalytics adds previousSearchStage to every event it
 * sends.
 */
package com.calbelor.analytics.search

import android.app.Application
import android.content.Context
import com.calbelor.analytics.SearchStageValue
import io.denison.typedvalue.date.LocalDateTimeValue
import io.denison.typedvalue.delegate.PreferenceDelegate

/**
 * What the search analytics remember between app launches about the previous search.
 */
class SearchAnalyticsPreferences(application: Application) {

    /**
     * Renaming this file name or any key below makes earlier stored values unreadable.
     */
    private val delegate = PreferenceDelegate(
        application.getSharedPreferences("hotels_search_analytics", Context.MODE_PRIVATE)
    )

    val previousSearchStage = SearchStageValue(delegate, "PREVIOUS_SEARCH_STAGE")

    val previousSearchDate = LocalDateTimeValue(delegate, "PREVIOUS_SEARCH_DATE")

    val previousSearchFinishDate = LocalDateTimeValue(delegate, "PREVIOUS_SEARCH_FINISH_DATE")
}
