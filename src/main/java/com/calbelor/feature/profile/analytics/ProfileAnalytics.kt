package com.calbelor.feature.profile.analytics

import cyvatix.common.statistics.api.StatisticsTracker

/**
 * Tracker the profile screens send their events to.
 */
class ProfileAnalytics(
    val statisticsTracker: StatisticsTracker
)
