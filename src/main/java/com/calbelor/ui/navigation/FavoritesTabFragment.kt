/*
 * Hosts the Favorites tab with FavoritesFragment as its only root class and no additional roots.
 * The feature flag repository is read from the application component when the class is
 * constructed. createRootFragment returns a new FavoritesFragment each time and fills its
 * dependencies from a Dagger component built out of eight app-wide singleton components, so every
 * one of those instance values must be available when the root is created.
 */
package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.dependencies.impl.DaggerFavoritesFeatureDependenciesComponent
import com.calbelor.feature.favorites.FavoritesFragment
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent

class FavoritesTabFragment : TabFragment(
    mainRootFragment = FavoritesFragment::class.java.name,
    additionalRootFragments = emptyArray(),
    featureFlagsRepository = ApplicationComponent.instance.featureFlagsRepository()
) {

    override fun createRootFragment(context: Context): Fragment {
        return FavoritesFragment().also {
            // Each setter hands one singleton component to the generated Dagger builder;
            // imageLoaderComponent is fed CoreUtilsComponent, so match by argument type when
            // editing. Dagger's build() fails if a required component was not supplied.
            it.dependencies = DaggerFavoritesFeatureDependenciesComponent.builder()
                .applicationComponent(ApplicationComponent.instance)
                .analyticsComponent(AppAnalyticsComponent.instance)
                .favoritesAnalyticsComponent(FavoritesAnalyticsComponent.instance)
                .coreProfileComponent(CoreProfileComponent.instance)
                .imageLoaderComponent(CoreUtilsComponent.instance)
                .coreFavoritesComponent(CoreFavoritesComponent.instance)
                .calbelorSdkComponent(CalbelorSdkComponent.instance)
                .screenNavigatorComponent(ScreenNavigatorComponent.instance)
                .build()
        }
    }
}
