/*
 * Holds the statistics tracker and a profile-created flag.
 */
package ru.cyvatix.screen.onboarding

import cyvatix.common.statistics.api.StatisticsTracker

class OnboardingStatistics(
    val statisticsTracker: StatisticsTracker,
) {
    var isProfileCreated: Boolean = false

    /**
     * Wall-clock milliseconds at which this object was constructed.
     */
    val startTime: Long = System.currentTimeMillis()
}
