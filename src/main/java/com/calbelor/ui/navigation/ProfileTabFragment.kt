/*
 * Hosts the Profile tab with ProfileFragment as its single root class and no additional roots. As
 * in the other tab hosts, the feature flag repository is read from the application component at
 * construction. createRootFragment returns a new ProfileFragment whose dependencies come from a
 * Dagger component assembled from thirteen app-wide singleton components, the largest set among
 * these tabs.
 */
package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.auth.di.CoreAuthComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.dependencies.impl.DaggerProfileFeatureDependenciesComponent
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.feature.profile.main.ProfileFragment
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent

class ProfileTabFragment : TabFragment(
    mainRootFragment = ProfileFragment::class.java.name,
    additionalRootFragments = emptyArray(),
    featureFlagsRepository = ApplicationComponent.instance.featureFlagsRepository()
) {

    override fun createRootFragment(context: Context): Fragment {
        return ProfileFragment().also {
            // Several setter names differ from their component types: rateUsApiComponent takes
            // CoreRateUsComponent, imageLoaderComponent takes CoreUtilsComponent and sdkComponent
            // takes CalbelorSdkComponent, so match by argument when adding or removing one. A new
            // Dagger component is built on every call, while the singleton components passed into
            // it are shared.
            it.dependencies = DaggerProfileFeatureDependenciesComponent.builder()
                .applicationComponent(ApplicationComponent.instance)
                .analyticsComponent(AppAnalyticsComponent.instance)
                .baseAnalyticsComponent(BaseAnalyticsComponent.instance)
                .feedbackEmailComponent(CoreFeedbackEmailComponent.instance)
                .rateUsApiComponent(CoreRateUsComponent.instance)
                .imageLoaderComponent(CoreUtilsComponent.instance)
                .sdkComponent(CalbelorSdkComponent.instance)
                .networkComponent(NetworkComponent.instance)
                .accountDataSyncComponent(CoreAccountDataSyncComponent.instance)
                .authComponent(CoreAuthComponent.instance)
                .coreProfileComponent(CoreProfileComponent.instance)
                .developerComponent(CoreDeveloperComponent.instance)
                .featureNavigatorComponent(FeatureNavigatorComponent.instance)
                .build()
        }
    }
}
