/*
 * A test keyed ex-exp-mainTab for the CYVATIX app type choosing explore or flights, defaulting to
 * explore; arguments after key are passed by position.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object ExploreFirstTab : AbTest<ExploreFirstTab.FirstTabState>(
  key = "ex-exp-mainTab",
  StatisticsProperty.ExploreFirstTab,
  AbTest.StartEvent.ExistentEvent,
  setOf(FirstTabState.EXPLORE, FirstTabState.FLIGHTS),
  FirstTabState.EXPLORE,
  listOf(BuildInfo.AppType.CYVATIX)
) {
  enum class FirstTabState(override val stateName: String) : AbTest.AbState {
    EXPLORE("explore"),
    FLIGHTS("flights")
  }
}
