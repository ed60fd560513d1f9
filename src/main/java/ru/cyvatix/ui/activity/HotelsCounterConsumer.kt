/*
 * Shows a counter stream on the Hotels tab badge in the bottom bar. When the user is already on
 * the Hotels tab, it clears the stored counter instead of showing it.
 */
package ru.cyvatix.ui.activity

import cyvatix.common.badge.domain.model.CounterType

import com.calbelor.ui.navigation.HotelsTab
import com.ixdelia.utils.BuildInfo

import io.reactivex.functions.Consumer

import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.BottomBar
import ru.cyvatix.navigation.BottomBarTabView
import ru.bruimafia.officialtickets.R

class HotelsCounterConsumer(private val activity: MainActivity) : Consumer<Any> {

  override fun accept(count: Any) {
    var counter = count as Int?
    val currentTab = activity.appRouter.currentTab()
    // Because of the &&, the count is dereferenced here only when Hotels is the current tab. A
    // positive count there is cleared in the repository rather than drawn.
    if (currentTab == HotelsTab && counter!! > 0) {
      activity.clearHotelsCounterUseCase.counterRepository.clearCounter(CounterType.HOTELS)
    } else {
      // A zero count becomes 1 on non-SDK builds until the Hotels tab has been opened, so a point
      // is drawn. For example, count 0 with hotelTabOpened false gives a badge of 1.
      if (counter != null && counter == 0) {
        val appDependencies = AppComponent.appComponent
        val isNeedToDrawPoint = (
          appDependencies.appBuildInfo().appType != BuildInfo.AppType.SDK &&
            !appDependencies.appPreferences().hotelTabOpened.get()
          )
        if (isNeedToDrawPoint) {
          counter = 1
        }
      }
      val bottomNavigationBar = activity.findViewById<BottomBar>(R.id.bottomBar)
      val badgeCounter = counter!!
      // If no tab view has the Hotels id, the badge update is skipped.
      bottomNavigationBar.findViewById<BottomBarTabView?>(HotelsTab.id)?.setBadgeCounter(badgeCounter)
    }
  }
}
