/*
 * Shows a trips counter stream on the trips tab badge. While the trips tab is current and the
 * count is positive, it clears the stored counter instead.
 */
package ru.cyvatix.ui.activity

import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.navigation.Tab

import io.reactivex.functions.Consumer

import ru.cyvatix.navigation.BottomBar
import ru.cyvatix.navigation.BottomBarTabView
import ru.bruimafia.officialtickets.R

class TripsCounterConsumer(
  private val activity: MainActivity,
  private val tripsTab: Tab
) : Consumer<Any> {

  override fun accept(count: Any) {
    val counter = count as Int?
    if (activity.appRouter.currentTab() == tripsTab && counter!! > 0) {
      activity.clearTripsCounterUseCase.counterRepository.clearCounter(CounterType.TRIPS)
    } else {
      // Reached when another tab is current, or when the count on the trips tab is zero, in which
      // case 0 is drawn.
      val bottomNavigationBar = activity.findViewById<BottomBar>(R.id.bottomBar)
      val badgeCounter = counter!!
      bottomNavigationBar.findViewById<BottomBarTabView?>(tripsTab.id)?.setBadgeCounter(badgeCounter)
    }
  }
}
