package com.calbelor.feature.profile.di.dependencies

import com.calbelor.navigator.AuthScreenNavigator
import com.calbelor.navigator.DeveloperScreenNavigator
import com.calbelor.navigator.RateUsScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator

/**
 * What the profile screens open outside themselves.
 */
interface ProfileFeatureExternalNavigator :
    AuthScreenNavigator,
    DeveloperScreenNavigator,
    RateUsScreenNavigator,
    SearchStarterNavigator
