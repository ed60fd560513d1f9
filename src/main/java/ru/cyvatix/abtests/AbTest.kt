/*
 * Describes an A/B test: its remote key, the statistics property that records the chosen state,
 * the event sent when it starts, its accepted states, its fallback state and the app types it
 * targets. Being sealed, all its subclasses are declared in this package and module.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

sealed class AbTest<T : AbTest.AbState>(
  val key: String,
  val property: StatisticsProperty,
  val startEvent: StartEvent,
  configStates: Set<T>,
  val defaultState: T,
  apps: List<BuildInfo.AppType>
) {

  val configStates: Set<T> = configStates
  val apps: List<BuildInfo.AppType> = apps

  /**
   * The form some tests are declared in, with a trailing argument that the test does not read.
   */
  constructor(
    key: String,
    abProperty: StatisticsProperty,
    startEvent: StartEvent,
    abTestStates: Set<T>,
    defaultState: T,
    appTypes: List<BuildInfo.AppType>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
  ) : this(key, abProperty, startEvent, abTestStates, defaultState, appTypes)

  interface AbState {
    // Sent as the statistics property value once a state is chosen.
    val stateName: String
  }

  /**
   * A CustomEvent id is tracked as an AbTestEvent when the test starts; ExistentEvent sends
   * nothing.
   */
  sealed class StartEvent {
    data class CustomEvent(val eventId: String) : StartEvent()
    object ExistentEvent : StartEvent()
  }
}
