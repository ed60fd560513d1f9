/*
 * Lists what the rate-us feature takes from outside. RateUsPresenter's constructor takes six of
 * these types, and RateUsAnalytics takes a StatisticsTracker.
 */
package com.calbelor.rateus

import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker

interface RateUsFeatureDependencies {
    fun appRouter(): AppRouter
    fun config(): RateUsConfig
    fun feedbackEmailComposer(): FeedbackEmailComposer
    fun rateUsConditionsTracker(): RateUsConditionsTracker
    fun rxSchedulers(): RxSchedulers
    fun statisticsTracker(): StatisticsTracker
    fun stringProvider(): StringProvider
}
