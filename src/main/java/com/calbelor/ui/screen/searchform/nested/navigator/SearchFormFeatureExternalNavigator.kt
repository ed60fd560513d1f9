package com.calbelor.ui.screen.searchform.nested.navigator

import com.calbelor.navigator.LocationPickerScreenNavigator

/**
 * What the search form opens outside itself.
 */
interface SearchFormFeatureExternalNavigator : LocationPickerScreenNavigator
