package com.vk.sdk.api.model

import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.dependencies.impl.DaggerSearchFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerSearchFormFeatureDependenciesComponent
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.search.SearchFeatureDependencies
import com.calbelor.ui.screen.searchform.nested.SearchFormFeatureDependencies
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * App code kept under the VK SDK's package name: builds the dependencies of the hotel search
 * screen and of the nested search form from the app-wide components (each call builds a fresh
 * dependencies object that asks the components on every access).
 */
object SearchDependenciesFactory {

    /** Dependencies of the hotel search (results) screen. */
    @JvmStatic
    fun searchFeatureDependencies(): SearchFeatureDependencies =
        DaggerSearchFeatureDependenciesComponent.builder()
            .applicationComponent(ApplicationComponent.instance)
            .appAnalyticsComponent(AppAnalyticsComponent.instance)
            .baseAnalyticsComponent(BaseAnalyticsComponent.instance)
            .searchAnalyticsComponent(SearchAnalyticsComponent.instance)
            .calbelorSdkComponent(CalbelorSdkComponent.instance)
            .coreUtilsComponent(CoreUtilsComponent.instance)
            .coreProfileComponent(CoreProfileComponent.instance)
            .coreSearchComponent(CoreSearchComponent.instance)
            .coreFiltersComponent(CoreFiltersComponent.instance)
            .coreFavoritesComponent(CoreFavoritesComponent.instance)
            .coreLocationComponent(CoreLocationComponent.instance)
            .coreDeveloperComponent(CoreDeveloperComponent.instance)
            .featureNavigatorComponent(FeatureNavigatorComponent.instance)
            .networkComponent(NetworkComponent.instance)
            .build()

    /**
     * Dependencies of the nested search form; [initialSearchParams] is what the form opens with
     * (null: the form starts from the saved search preferences).
     */
    @JvmStatic
    fun searchFormFeatureDependencies(initialSearchParams: SearchParams?): SearchFormFeatureDependencies =
        DaggerSearchFormFeatureDependenciesComponent.builder()
            .applicationComponent(ApplicationComponent.instance)
            .appAnalyticsComponent(AppAnalyticsComponent.instance)
            .baseAnalyticsComponent(BaseAnalyticsComponent.instance)
            .calbelorSdkComponent(CalbelorSdkComponent.instance)
            .coreUtilsComponent(CoreUtilsComponent.instance)
            .coreProfileComponent(CoreProfileComponent.instance)
            .coreSearchComponent(CoreSearchComponent.instance)
            .coreLocationComponent(CoreLocationComponent.instance)
            .featureNavigatorComponent(FeatureNavigatorComponent.instance)
            .initialSearchParams(initialSearchParams)
            .build()
}
