/*
 * Shows and dismisses the rate-us dialog as a router overlay. Opening builds a Dagger component
 * from the shared application, analytics, feedback email, rate-us and utils components plus the
 * given config.
 */
package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.dependencies.impl.DaggerRateUsFeatureDependenciesComponent
import com.calbelor.rateus.RateUsDialog
import com.calbelor.utils.di.CoreUtilsComponent

interface RateUsScreenNavigator {
    fun openRateUsDialog(config: RateUsConfig)
    fun closeRateUsDialog()

    class Impl(private val appRouter: AppRouter) : RateUsScreenNavigator {

        override fun openRateUsDialog(config: RateUsConfig) {
            RateUsDialog().also {
                val component = DaggerRateUsFeatureDependenciesComponent.builder()
                    .applicationApi(ApplicationComponent.instance)
                    .analyticsApi(BaseAnalyticsComponent.instance)
                    .rateUsConfig(config)
                    .feedbackEmailApi(CoreFeedbackEmailComponent.instance)
                    .coreRateUsApi(CoreRateUsComponent.instance)
                    .coreUtilsApi(CoreUtilsComponent.instance)
                    .build()
                // Dependencies are set before the second also hands the dialog to openOverlay, so
                // they are in place when the router receives it.
                it.dependencies = component
            }.also(appRouter::openOverlay)
        }

        override fun closeRateUsDialog() {
            val overlay = appRouter.currentOverlay()
            // Back is issued only when the top overlay is a RateUsDialog, so a call made while any
            // other overlay is showing leaves navigation untouched.
            if (overlay is RateUsDialog) {
                appRouter.back()
            }
        }
    }
}
