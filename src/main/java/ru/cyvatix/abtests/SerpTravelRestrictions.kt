package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.abtests.SerpTravelRestrictions.SerpTravelRestrictionsState

object SerpTravelRestrictions : AbTest<SerpTravelRestrictionsState>(
    key = "serp-exp-travelRestrictions",
    abProperty = StatisticsProperty.SerpTravelRestriction,
    startEvent = AbTest.StartEvent.ExistentEvent,
    abTestStates = setOf(
        SerpTravelRestrictionsState.ENABLED,
        SerpTravelRestrictionsState.DISABLED
    ),
    defaultState = SerpTravelRestrictionsState.DISABLED,
    appTypes = listOf(BuildInfo.AppType.CYVATIX),
    null
) {

    /**
     * stateName values are "on"/"off", not "enabled"/"disabled" as in IxdeLiaAds, so the same
     * constant names map to different strings.
     */
    enum class SerpTravelRestrictionsState(override val stateName: String) : AbState {
        ENABLED("on"),
        DISABLED("off")
    }
}
