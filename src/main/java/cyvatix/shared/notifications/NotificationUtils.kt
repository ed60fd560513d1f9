/*
 * Issues increasing notification ids kept in SharedPreferences and posts notifications through
 * NotificationManager.
 */
package cyvatix.shared.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.SharedPreferences

class NotificationUtils(
  private val sharedPreferences: SharedPreferences,
  val notificationManager: NotificationManager,
) {
  fun retrieveNextNotificationId(): Int {
    // Falls back to 0 when nothing is stored, so the first id is 1; a stored 7 gives 8, which is
    // saved before it is returned.
    val newId = sharedPreferences.getInt(KEY_LAST_NOTIFICATION_ID, 0) + 1
    sharedPreferences.edit().putInt(KEY_LAST_NOTIFICATION_ID, newId).apply()

    return newId
  }

  fun notify(id: Int, notification: Notification) {
    notificationManager.notify(id, notification)
  }

  companion object {
    private const val KEY_LAST_NOTIFICATION_ID = "last_notification_id"
  }
}
