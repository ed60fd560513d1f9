/*
 * Exposes favorites analytics through one process-wide instance, which must be assigned before it
 * is read.
 */
package com.calbelor.analytics.favorites.di

import com.calbelor.analytics.favorites.FavoritesAnalytics

interface FavoritesAnalyticsComponent {

    fun favoritesAnalytics(): FavoritesAnalytics

    companion object {
        lateinit var instance: FavoritesAnalyticsComponent
    }
}
