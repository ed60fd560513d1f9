package ru.cyvatix.screen.searching

import com.calbelor.sdk.SearchRepository
import ru.cyvatix.screen.profile.RateAppRouter
import ru.cyvatix.screen.profile.RateAppStatistics

/**
 * What the searching screen takes from outside the app's component: the app's name, the hotels
 * search, and the app rating (from the profile feature).
 */
interface SearchingDependencies {
    fun appName(): String
    fun hlSearchRepository(): SearchRepository
    fun rateAppRouter(): RateAppRouter
    fun rateAppStatistics(): RateAppStatistics
}

/**
 * The searching screen's dependencies in this app.
 */
fun searchingDependencies(): SearchingDependencies = SearchingDependenciesImpl()
