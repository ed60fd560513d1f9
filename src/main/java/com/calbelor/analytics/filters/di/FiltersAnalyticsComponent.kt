/*
 * Exposes the filters analytics interactor and data; instance must be assigned before its first
 * read, or reading it throws UninitializedPropertyAccessException.
 */
package com.calbelor.analytics.filters.di

import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor

interface FiltersAnalyticsComponent {

    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun filtersAnalyticsData(): FiltersAnalyticsData

    companion object {
        lateinit var instance: FiltersAnalyticsComponent
    }
}
