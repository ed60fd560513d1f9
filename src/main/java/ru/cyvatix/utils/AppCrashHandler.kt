/*
 * Stores the time of an uncaught exception in preferences, then passes the exception on to the
 * wrapped handler. appCrashTimestamp holds the value read at construction, or 0 if none was
 * stored.
 */
package ru.cyvatix.utils

import android.content.SharedPreferences

import androidx.core.content.edit

class AppCrashHandler(
  private val preferences: SharedPreferences,
  private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

  val appCrashTimestamp = preferences.getLong("app_crash_timestamp", 0)

  override fun uncaughtException(thread: Thread, ex: Throwable) {
    // commit = true writes synchronously, so the value is saved before the default handler runs.
    preferences.edit(commit = true) {
      putLong("app_crash_timestamp", System.currentTimeMillis())
    }
    defaultHandler.uncaughtException(thread, ex)
  }
}
