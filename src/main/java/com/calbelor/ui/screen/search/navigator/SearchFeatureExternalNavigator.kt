package com.calbelor.ui.screen.search.navigator

import com.calbelor.navigator.RateUsScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator

/**
 * What the search results open outside themselves.
 */
interface SearchFeatureExternalNavigator : RateUsScreenNavigator, SearchFormScreenNavigator, SearchStarterNavigator
