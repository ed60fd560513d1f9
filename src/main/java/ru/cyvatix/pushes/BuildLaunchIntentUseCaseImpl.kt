package ru.cyvatix.pushes

import android.app.Application
import android.content.Intent
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import cyvatix.shared.launch.LaunchIntentHolder
import ru.cyvatix.ui.activity.MainActivity

/**
 * The intent that opens the app from a notification: the main activity with the launch type that
 * decides the screen it shows.
 */
class BuildLaunchIntentUseCaseImpl(private val application: Application) : BuildLaunchIntentUseCase {

    override fun invoke(launchType: Int): Intent =
        Intent(application, MainActivity::class.java).apply {
            putExtra(LaunchIntentHolder.KEY_LAUNCH_TYPE, launchType)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
}
