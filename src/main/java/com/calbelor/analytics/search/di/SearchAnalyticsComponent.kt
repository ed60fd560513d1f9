/*
 * Exposes the search analytics objects; instance is a lateinit global that throws
 * UninitializedPropertyAccessException if read before being assigned.
 */
package com.calbelor.analytics.search.di

import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.analytics.search.SearchAnalyticsInteractor

interface SearchAnalyticsComponent {

    fun searchAnalitics(): SearchAnalytics
    fun searchAnaliticsData(): SearchAnalyticsData
    fun searchAnaliticsInteractor(): SearchAnalyticsInteractor

    companion object {
        lateinit var instance: SearchAnalyticsComponent
    }
}
