/*
 * Three-state A/B test on the results' direct tickets schedule, read under the config key
 * serp-exp-directTicketsSchedule and reported through its statistics property. DISABLED is the
 * default, and the test applies only to the CYVATIX app type.
 */
package ru.cyvatix.abtests

import com.ixdelia.utils.BuildInfo
import cyvatix.common.statistics.api.StatisticsProperty

/**
 * Whether the results show the schedule of direct tickets, and with the cheapest ticket or not.
 */
object DirectTicketsSchedule : AbTest<DirectTicketsSchedule.DirectTicketsScheduleState>(
    key = "serp-exp-directTicketsSchedule",
    property = StatisticsProperty.DirectTicketsSchedule,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(
        DirectTicketsScheduleState.DISABLED,
        DirectTicketsScheduleState.DIRECTS_ONLY,
        DirectTicketsScheduleState.DIRECTS_WITH_CHEAPEST,
    ),
    defaultState = DirectTicketsScheduleState.DISABLED,
    apps = listOf(BuildInfo.AppType.CYVATIX),
) {
    /**
     * findState matches the config text to stateName, so "directs_only" picks DIRECTS_ONLY.
     */
    enum class DirectTicketsScheduleState(override val stateName: String) : AbTest.AbState {
        DISABLED("disabled"),
        DIRECTS_ONLY("directs_only"),
        DIRECTS_WITH_CHEAPEST("directs_with_cheapest"),
    }
}
