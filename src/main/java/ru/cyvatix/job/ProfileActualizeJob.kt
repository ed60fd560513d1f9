/*
 * Worker that asks the profile data updater to actualize data only when the device is online; an
 * offline run does nothing but still reports success, and any Exception from the update is logged
 * and reported as failure.
 */
package ru.cyvatix.job

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import ru.cyvatix.di.AppComponent
import ru.cyvatix.utils.AndroidUtils

import timber.log.Timber

class ProfileActualizeJob(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {
        val result: Result = try {
            if (AndroidUtils.isOnline()) {
                AppComponent.appComponent.profileDataUpdater().actualizeData()
                Timber.v("Profile actualize Job finished successfully")
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Profile actualize Job finished with error")
            Result.failure()
        }
        return result
    }
}
