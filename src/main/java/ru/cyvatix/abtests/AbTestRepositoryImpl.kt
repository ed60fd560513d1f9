/*
 * Resolves a user's state in an A/B test, preferring a local override over the remote config value
 * and falling back to the test's default. fetchTestState fetches the remote string asynchronously,
 * while getTestState calls remoteConfig.getString directly. Both send the start event first and
 * record a chosen state as a user property, but never the default fallback.
 */
package ru.cyvatix.abtests

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import io.reactivex.Single

class AbTestRepositoryImpl(
  private val localConfig: AbTestLocalConfig,
  private val remoteConfig: RemoteConfig,
  private val statisticsTracker: StatisticsTracker
) : AbTestRepository {

  override fun <T : AbTest.AbState> fetchTestState(abTest: AbTest<T>): Single<T> {
    val testKey = AbTestRemoteConfigParam(abTest.key)

    return remoteConfig.fetchString(testKey)
      .doOnSubscribe { sendStartEvent(abTest.startEvent) }
      .map { remoteStateName ->
        val state = getLocalState(abTest) ?: findState(abTest, remoteStateName)

        state?.also {
          sendUserProperty(abTest.property, it.stateName)
        } ?: abTest.defaultState
      }
  }

  override fun <T : AbTest.AbState> getTestState(abTest: AbTest<T>): T {
    sendStartEvent(abTest.startEvent)

    // Same order as fetchTestState: local override, then remote, then default.
    val state = getLocalState(abTest) ?: getRemoteState(abTest)

    state?.let { sendUserProperty(abTest.property, it.stateName) }

    return state ?: abTest.defaultState
  }

  private fun <T : AbTest.AbState> getLocalState(abTest: AbTest<T>): T? =
    localConfig.getString(abTest.key)?.let { findState(abTest, it) }

  private fun <T : AbTest.AbState> getRemoteState(abTest: AbTest<T>): T? =
    findState(
      abTest,
      remoteConfig.getString(AbTestRemoteConfigParam(abTest.key))
    )

  private fun sendStartEvent(startEvent: AbTest.StartEvent) {
    // ExistentEvent sends nothing here.
    if (startEvent is AbTest.StartEvent.CustomEvent) {
      statisticsTracker.trackEvent(StatisticsEvent.AbTestEvent(startEvent.eventId))
    }
  }

  private fun sendUserProperty(property: StatisticsProperty, state: String) {
    statisticsTracker.setProperty(property, state)
  }
}
