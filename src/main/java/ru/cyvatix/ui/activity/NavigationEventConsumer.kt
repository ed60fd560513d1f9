/*
 * Reacts to router navigation events. Overlay open and close events go to the current overlay when
 * it implements OverlayListener. A tab switch starts a performance trace, may send session
 * statistics and updates the bottom bar selection. A value that is not a NavigationEvent fails the
 * cast, and other NavigationEvent subtypes are ignored.
 */
package ru.cyvatix.ui.activity

import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.CloseOverlayEvent
import cyvatix.common.navigation.NavigationEvent
import cyvatix.common.navigation.OpenOverlayEvent
import cyvatix.common.navigation.SwitchTabEvent
import cyvatix.common.performance.PerformanceMetric

import com.calbelor.ui.navigation.HotelsTab

import io.reactivex.functions.Consumer

import ru.cyvatix.navigation.BottomBar
import ru.cyvatix.navigation.BrowserTab
import ru.cyvatix.navigation.ExploreSearchTab
import ru.cyvatix.navigation.ExploreTab
import ru.cyvatix.navigation.ProfileTab
import ru.cyvatix.navigation.SearchTab
import ru.cyvatix.screen.common.OverlayListener
import ru.cyvatix.statistics.event.AsStatisticsEvent
import ru.bruimafia.officialtickets.R

class NavigationEventConsumer(
  private val appRouter: AppRouter,
  private val activity: MainActivity
) : Consumer<Any> {

  override fun accept(event: Any) {
    when (val navigationEvent = event as NavigationEvent) {
      is OpenOverlayEvent -> {
        (appRouter.currentOverlay() as? OverlayListener)?.onOverlayOpened()
      }
      is CloseOverlayEvent -> {
        (appRouter.currentOverlay() as? OverlayListener)?.onOverlayClosed()
      }
      is SwitchTabEvent -> {
        // Inside run, performanceTracker, navigationStatisticsInteractor, appPreferences and
        // findViewById resolve to members of MainActivity.
        activity.run {
          with(navigationEvent.tab) {
            // Only the Hotels and Profile tabs start a trace. Other tabs match no branch.
            when (this) {
              HotelsTab -> performanceTracker.startTracing(PerformanceMetric.HOTELS_TAB_OPEN)
              ProfileTab -> performanceTracker.startTracing(PerformanceMetric.PROFILE_TAB_OPEN)
            }
          }
          navigationStatisticsInteractor.run {
            // Each tab that has a session passes its own start-time preference and statistics
            // event, and both explore tabs share one pair. Other tabs send nothing.
            // sendSessionEventIfNeeded decides whether anything is actually sent.
            when (navigationEvent.tab) {
              is BrowserTab -> sendSessionEventIfNeeded(
                appPreferences.carsSessionStartMillis,
                AsStatisticsEvent.CarsSession
              )
              is ExploreTab, is ExploreSearchTab -> sendSessionEventIfNeeded(
                appPreferences.exploreSessionStartMillis,
                AsStatisticsEvent.ExploreSession
              )
              is SearchTab -> sendSessionEventIfNeeded(
                appPreferences.flightsSessionStartMillis,
                AsStatisticsEvent.FlightsSession
              )
            }
          }
          // Keeps the highlighted tab in step with tab switches made by the router. This is
          // skipped when the bar is not found.
          findViewById<BottomBar?>(R.id.bottomBar)?.selectTab(navigationEvent.tab)
        }
      }
    }
  }
}
