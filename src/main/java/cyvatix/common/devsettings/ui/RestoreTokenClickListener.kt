/*
 * On click, moves the backup tokens under the dev_saved keys back into "token" and
 * "current_token". It then removes the backups and lists both values in a toast.
 */
package cyvatix.common.devsettings.ui

import android.view.View
import android.widget.Toast
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Puts back the tokens that were in use before the first generated ones, and forgets the backup.
 */
internal class RestoreTokenClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val preferences = fragment.sharedPreferences
        val savedInitialToken = preferences.getString("dev_saved_initial_token", "")
        val savedCurrentToken = preferences.getString("dev_saved_current_token", "")

        // Nothing changes only when both backups are null or empty; one backup is enough to go on.
        if (savedInitialToken.isNullOrEmpty() && savedCurrentToken.isNullOrEmpty()) {
            Toast.makeText(v.context, "Нет сохранённых токенов", Toast.LENGTH_SHORT).show()
            return
        }

        // One editor writes both tokens and drops both backups together. An empty backup is
        // written as an empty token: with only a current backup, "token" becomes "".
        preferences.edit()
            .putString("token", savedInitialToken)
            .putString("current_token", savedCurrentToken)
            .remove("dev_saved_initial_token")
            .remove("dev_saved_current_token")
            .apply()

        Toast.makeText(
            v.context, """Восстановлены токены
initial: $savedInitialToken
current: $savedCurrentToken""", Toast.LENGTH_SHORT
        ).show()
    }
}
