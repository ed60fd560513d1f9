package ru.cyvatix.statistics

import android.app.Application

/**
 * The app's older statistics, started once with the application.
 */
interface LegacyStatistics {
    fun init(application: Application)
}
