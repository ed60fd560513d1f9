/*
 * Picks the search tab once, on first access; isExploreMergedTab returns false, so searchTab is
 * SearchTab.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.di.AppComponent

fun isExploreMergedTab(): Boolean {
    AppComponent.appComponent.routerRegistry()
    return false
}

val searchTab: Tab by lazy {
    when (isExploreMergedTab()) {
        true -> ExploreSearchTab
        else -> SearchTab
    }
}
