package com.calbelor.analytics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.TrackingSystemData

/**
 * A hotels event for the statistics trackers, reported under the "hotels" category.
 */
class HotelsStatisticsEvent(action: String) : StatisticsEvent(TrackingSystemData.Snowplow(action, "hotels"))
