package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

/**
 * The type parameter ties configStates and defaultState to one state type.
 */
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

  interface AbState {
    val stateName: String
  }

  /**
   * ExistentEvent tracks nothing on start; only CustomEvent sends its eventId.
   */
  sealed class StartEvent {
    data class CustomEvent(val eventId: String) : StartEvent()
    object ExistentEvent : StartEvent()
  }
}
