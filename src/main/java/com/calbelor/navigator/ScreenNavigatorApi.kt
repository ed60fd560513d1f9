package com.calbelor.navigator

/**
 * The navigators to the hotels screens, for the features that open them.
 */
interface ScreenNavigatorApi {
    fun authScreenNavigator(): AuthScreenNavigator
    fun developerScreenNavigator(): DeveloperScreenNavigator
    fun hotelScreenNavigator(): HotelScreenNavigator
    fun locationPickerScreenNavigator(): LocationPickerScreenNavigator
    fun rateUsScreenNavigator(): RateUsScreenNavigator
    fun searchFormScreenNavigator(): SearchFormScreenNavigator
    fun searchStarterNavigator(): SearchStarterNavigator
}
