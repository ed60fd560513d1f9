/*
 * Supplies the searching screen's dependencies by reading each one from app-wide singletons: the
 * app name from the app component's build info, the search repository from the SDK component, and
 * the rate-app router and statistics from the profile feature API.
 */
package ru.cyvatix.screen.searching

import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.di.DaggerCalbelorSdkComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.profile.ProfileFeatureApi
import ru.cyvatix.screen.profile.RateAppRouter
import ru.cyvatix.screen.profile.RateAppStatistics

class SearchingDependenciesImpl : SearchingDependencies {

    override fun appName(): String =
        AppComponent.appComponent
            .appBuildInfo()
            .appName

    /**
     * The cast throws ClassCastException if the SDK instance is not a DaggerCalbelorSdkComponent.
     */
    override fun hlSearchRepository(): SearchRepository =
        (CalbelorSdkComponent.instance as DaggerCalbelorSdkComponent)
            .searchRepository()

    override fun rateAppRouter(): RateAppRouter =
        ProfileFeatureApi.instance.rateAppRouter()

    override fun rateAppStatistics(): RateAppStatistics =
        ProfileFeatureApi.instance.rateAppStatistics()
}
