package ru.cyvatix.screen.results.stats

import cyvatix.common.statistics.api.StatisticsTracker

/**
 * Statistics of the results screen; its events (banner shown, banner clicked) go straight to the
 * tracker.
 */
class ResultsStatistics(val statisticsTracker: StatisticsTracker)
