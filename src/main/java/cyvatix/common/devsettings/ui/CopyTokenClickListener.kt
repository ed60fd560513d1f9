/*
 * On click, copies the "token" string from the fragment's shared preferences to the clipboard and
 * shows it in a toast.
 */
package cyvatix.common.devsettings.ui

import android.view.View
import android.widget.Toast
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Copies the user token the app sends to its servers.
 */
internal class CopyTokenClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        // With no stored token, the empty string is copied.
        val token = fragment.sharedPreferences.getString("token", "").orEmpty()
        fragment.copyToClipboard("Token", token)
        Toast.makeText(v.context, "Токен скопирован: $token", Toast.LENGTH_SHORT).show()
    }
}
