/*
 * Assembles the search feature's external navigator from the rate-us, search-form and
 * search-starter navigators; Kotlin delegation forwards every call of those interfaces to the
 * given instances, and nothing is overridden.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.RateUsScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator

class SearchFeatureNavigatorImpl(
    rateUsScreenNavigator: RateUsScreenNavigator,
    searchFormScreenNavigator: SearchFormScreenNavigator,
    searchStarterNavigator: SearchStarterNavigator
) : SearchFeatureExternalNavigator,
    RateUsScreenNavigator by rateUsScreenNavigator,
    SearchFormScreenNavigator by searchFormScreenNavigator,
    SearchStarterNavigator by searchStarterNavigator
