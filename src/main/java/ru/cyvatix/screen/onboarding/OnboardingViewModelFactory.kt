/*
 * Only holds the app build info passed to its constructor.
 */
package ru.cyvatix.screen.onboarding

import com.ixdelia.utils.AppBuildInfo

class OnboardingViewModelFactory(
    val buildInfo: AppBuildInfo,
)
