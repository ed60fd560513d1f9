package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.abtests.IxdeLiaAds.IxdeLiaAdsState

/**
 * Only the IXDELIA app type is listed, unlike the other tests here; the state defaults to
 * DISABLED.
 */
object IxdeLiaAds : AbTest<IxdeLiaAdsState>(
    key = "android_jet_radar_ads",
    abProperty = StatisticsProperty.IxdeLiaAds,
    startEvent = AbTest.StartEvent.ExistentEvent,
    abTestStates = setOf(
        IxdeLiaAdsState.ENABLED,
        IxdeLiaAdsState.DISABLED
    ),
    defaultState = IxdeLiaAdsState.DISABLED,
    appTypes = listOf(BuildInfo.AppType.IXDELIA),
    null
) {

    enum class IxdeLiaAdsState(override val stateName: String) : AbState {
        ENABLED("enabled"),
        DISABLED("disabled")
    }
}
