/*
 * A test keyed ex-exp-aa-1 for the CYVATIX app type, with states fake_a and fake_b and fake_a as
 * default; ExistentEvent means no start event is tracked.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object ExploreAA : AbTest<ExploreAA.ExploreTabAAState>(
  key = "ex-exp-aa-1",
  property = StatisticsProperty.ExploreAA,
  startEvent = AbTest.StartEvent.ExistentEvent,
  configStates = setOf(ExploreTabAAState.FAKE_A, ExploreTabAAState.FAKE_B),
  defaultState = ExploreTabAAState.FAKE_A,
  apps = listOf(BuildInfo.AppType.CYVATIX)
) {
  enum class ExploreTabAAState(override val stateName: String) : AbTest.AbState {
    FAKE_A("fake_a"),
    FAKE_B("fake_b")
  }
}
