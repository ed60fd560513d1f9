/*
 * Records a like or a dislike of the app. Each one stores the current time as the last rate time,
 * both on the repository and under its own key in the preferences. It then sends a RateUs event
 * whose single custom parameter carries "good" or "bad".
 */
package cyvatix.profile.home.other.rateapp

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.profile.RateAppStatistics

class RateAppDialogStatistics(
  private val statisticsTracker: StatisticsTracker,
  private val statsPrefsRepository: StatsPrefsRepository
) : RateAppStatistics {

  override fun trackLikeEvent() {
    trackRateEvent("good")
  }

  override fun trackDislikeEvent() {
    trackRateEvent("bad")
  }

  fun trackRateEvent(eventDestination: String) {
    statsPrefsRepository.run {
      val rateTime = System.currentTimeMillis()
      lastAppRateTime = rateTime
      prefs.edit().putLong("app_rate_time", rateTime).apply()
    }

    statisticsTracker.trackEvent(
      StatisticsEvent.RateUs,
      mapOf(
        "App Rate" to eventDestination
      ).mapKeys { (key, _) ->
        StatisticsParam.CustomParam(key)
      }
    )
  }
}
