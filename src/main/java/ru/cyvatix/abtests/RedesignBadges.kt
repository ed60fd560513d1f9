/*
 * Two-state A/B test on ticket badges in results, under the key serp-exp-redesignBadges and for
 * the CYVATIX app type only. WITH_BADGES is the default.
 */
package ru.cyvatix.abtests

import com.ixdelia.utils.BuildInfo
import cyvatix.common.statistics.api.StatisticsProperty

/**
 * Whether the results show badges on tickets.
 */
object RedesignBadges : AbTest<RedesignBadges.ResultDesignState>(
    key = "serp-exp-redesignBadges",
    property = StatisticsProperty.RedesignBadges,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(ResultDesignState.WITH_BADGES, ResultDesignState.WITHOUT_BADGES),
    defaultState = ResultDesignState.WITH_BADGES,
    apps = listOf(BuildInfo.AppType.CYVATIX),
) {
    /**
     * findState picks the state whose stateName equals the config text, for example
     * "without_badges".
     */
    enum class ResultDesignState(override val stateName: String) : AbTest.AbState {
        WITH_BADGES("with_badges"),
        WITHOUT_BADGES("without_badges"),
    }
}
