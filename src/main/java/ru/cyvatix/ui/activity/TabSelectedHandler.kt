/*
 * Handles a tab tap. Tapping the trips tab always clears its counter. Tapping the current tab
 * either goes back from a ticket screen or asks the navigator to reselect the tab. Tapping any
 * other tab switches to it, and for Hotels it also clears the hotels counter and may start a new
 * analytics session.
 */
package ru.cyvatix.ui.activity

import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.navigation.Tab

import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.app.di.DaggerAppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.di.DaggerBaseAnalyticsComponent
import com.calbelor.ui.navigation.HotelsTab

import ru.cyvatix.di.AppComponent

class TabSelectedHandler(
  private val activity: MainActivity,
  private val tripsTab: Tab
) : (Tab) -> Unit {

  override fun invoke(selectedTab: Tab) {
    if (selectedTab == tripsTab) {
      activity.clearTripsCounterUseCase.counterRepository.clearCounter(CounterType.TRIPS)
    }

    // The tapped tab is the one already shown.
    if (activity.appRouter.currentTab() == selectedTab) {
      val isTicketFragment = activity.ticketFragmentFactory.isTicketFragment(
        activity.appRouter.currentScreen()
      )
      if (isTicketFragment) {
        activity.appRouter.back()
      } else {
        // Re-selecting the current tab
        val appRouter = activity.appRouter
        val fragmentActivity = appRouter.activity
        // Reselection happens only while the router holds an activity.
        if (fragmentActivity != null) {
          appRouter.navigator?.tabsNavigation?.reselectTab(fragmentActivity)
        }
      }
    } else {
      // Compared by reference with the HotelsTab value.
      if (selectedTab === HotelsTab) {
        activity.appRouter.switchTab(HotelsTab)
        activity.clearHotelsCounterUseCase.counterRepository.clearCounter(CounterType.HOTELS)

        val analytics = (AppAnalyticsComponent.instance as DaggerAppAnalyticsComponent).appAnalytics()
        val preferences = (BaseAnalyticsComponent.instance as DaggerBaseAnalyticsComponent).analyticsPreferences()
        // This is the time since the stored session start. For example, a start stored at 1000 ms
        // and a current time of 5000 ms give a delta of 4000, which is checked against
        // LAUNCH_TIME_PERIOD.
        val delta = System.currentTimeMillis() - preferences.sessionStartMillis.get()

        // Only after at least that period is a new session event sent and the start reset to now.
        if (delta >= AppAnalyticsInteractor.LAUNCH_TIME_PERIOD) {
          analytics.sendEvent(AppAnalyticsEvent.SessionStarted)
          preferences.sessionStartMillis.set(System.currentTimeMillis())
          // Until the Hotels tab is marked as opened, the stored simple search params are read and
          // saved back with the flag true.
          if (!activity.appPreferences.hotelTabOpened.get()) {
            AppComponent.appComponent.searchParamsStorage().run {
              saveSimpleSearchParams(
                getSimpleSearchParams(".search"),
                true
              )
            }
          }
          // This is set only inside the elapsed-period branch. A Hotels tap within the period
          // leaves it unchanged.
          activity.appPreferences.hotelTabOpened.set(true)
        }
      } else {
        activity.appRouter.switchTab(selectedTab)
      }
    }
  }
}
