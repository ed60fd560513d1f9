/*
 * Opens the search form through the router: dependencies built from the given search params are
 * set on a new SearchFormFragment before the router receives it, and addToBackStack is passed
 * straight through.
 */
package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.vk.sdk.api.model.SearchDependenciesFactory

interface SearchFormScreenNavigator {
    fun openSearchForm(searchParams: SearchParams, addToBackStack: Boolean)

    class Impl(private val router: AppRouter) : SearchFormScreenNavigator {
        override fun openSearchForm(searchParams: SearchParams, addToBackStack: Boolean) {
            val dependencies = SearchDependenciesFactory.searchFormFeatureDependencies(searchParams)
            val fragment = SearchFormFragment()
            fragment.dependencies = dependencies
            router.openSearchForm(fragment, addToBackStack)
        }
    }
}
