/*
 * Satisfies the search form's external navigator by forwarding all location-picker navigation to
 * the injected LocationPickerScreenNavigator.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.LocationPickerScreenNavigator
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator

class SearchFormFeatureNavigatorImpl(
    locationPickerScreenNavigator: LocationPickerScreenNavigator
) : SearchFormFeatureExternalNavigator,
    LocationPickerScreenNavigator by locationPickerScreenNavigator
