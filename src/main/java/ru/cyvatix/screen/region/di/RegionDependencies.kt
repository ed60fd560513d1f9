/*
 * Lists what the region screen's components obtain from the app: locale and profile storage, cache
 * clearing, statistics, the search dashboard with its params, the hotels search and the router.
 * Each accessor is a plain getter that the app side implements.
 */
package ru.cyvatix.screen.region.di

import cyvatix.common.locale.LocaleRepository
import cyvatix.shared.profile.domain.repository.ProfileRepository
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.region.ui.RegionRouter
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.statistics.AsAppStatistics

/**
 * What the region screen takes from the app.
 */
interface RegionDependencies {
    fun localeRepository(): LocaleRepository
    fun profileRepository(): ProfileRepository
    /**
     * The region update uses this to clear the caches that were built for the old region.
     */
    fun persistentCacheInvalidator(): PersistentCacheInvalidator
    fun profileStorage(): ProfileStorage
    fun asAppStatistics(): AsAppStatistics
    fun searchDashboard(): SearchDashboard
    fun searchParamsRepository(): SearchParamsRepository
    fun hotelsSearchInteractor(): HotelsSearchInteractor
    fun regionRouter(): RegionRouter
}
