/*
 * Builds the profile feature's external navigator from four screen navigators by interface
 * delegation, forwarding each call unchanged to the matching constructor argument.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator
import com.calbelor.navigator.AuthScreenNavigator
import com.calbelor.navigator.DeveloperScreenNavigator
import com.calbelor.navigator.RateUsScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator

/**
 * No members are declared here, so the feature interface may only require what the four delegated
 * interfaces supply.
 */
class ProfileFeatureNavigatorImpl(
    authScreenNavigator: AuthScreenNavigator,
    developerScreenNavigator: DeveloperScreenNavigator,
    rateUsScreenNavigator: RateUsScreenNavigator,
    searchRestarterNavigator: SearchStarterNavigator
) : ProfileFeatureExternalNavigator,
    AuthScreenNavigator by authScreenNavigator,
    DeveloperScreenNavigator by developerScreenNavigator,
    RateUsScreenNavigator by rateUsScreenNavigator,
    SearchStarterNavigator by searchRestarterNavigator
