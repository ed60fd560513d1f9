/*
 * Runs once the initial fragment reports that the app is ready. It decides whether to open
 * onboarding, passes the launch intent to the launch-type handler, removes the initial fragment
 * and flags initialization as done in a shared tracker.
 */
package ru.cyvatix.ui.activity

import android.content.Intent

import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.utils.BuildInfo

import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.initial.InitialFragment
import ru.cyvatix.screen.onboarding.OnboardingActivity
import ru.cyvatix.utils.AppInitializationTracker

class AppInitializedListener(
  private val activity: MainActivity,
  private val initialFragment: InitialFragment
) : InitialFragment.AppInitializationListener {

  override fun onApplicationInitialized() {
    // Onboarding is a candidate only if it has not been shown and this is not an SDK build.
    var isNeedToLaunchOnboarding = !activity.appPreferences.onboardingShown.get() &&
      AppComponent.appComponent.appBuildInfo().appType != BuildInfo.AppType.SDK
    val featureFlagsRepository = activity.featureFlagsRepository
    if (featureFlagsRepository.isEnabled(FeatureFlag.APP_RESTRICTION_FLOW)) {
      // With the restriction flow flag on, onboarding is also suppressed when the app is
      // restricted and the access delegate is enabled. With the flag off, the result above stands.
      isNeedToLaunchOnboarding = when {
        !isNeedToLaunchOnboarding -> false
        activity.appAccessDelegate.appAccessRepository.isAppRestricted &&
          activity.appAccessDelegate.isEnabled -> false
        else -> true
      }
    }
    if (isNeedToLaunchOnboarding) {
      activity.startActivityForResult(Intent(activity, OnboardingActivity::class.java), 43)
    }
    // This runs whether or not onboarding was started, so the launch intent is always handed on.
    activity.launchTypeHandlerDelegate.onNewIntent(activity.intent)
    activity.supportFragmentManager.beginTransaction().remove(initialFragment).commit()
    // The flag is set last, after the removal of the initial fragment has been committed.
    AppInitializationTracker.isAppInitialized = true
  }
}
