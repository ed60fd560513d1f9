/*
 * On click, reads the token from firebaseInstanceIdProvider, puts it on the clipboard under the
 * label Push address and confirms with a toast.
 */
package cyvatix.common.devsettings.ui

import android.view.View
import android.widget.Toast
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Copies the push address (the push token) of this installation.
 */
internal class CopyAddressClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val address = fragment.firebaseInstanceIdProvider.token()
        // A null or empty token ends the click with a toast, and the clipboard is left as it was.
        if (address.isNullOrEmpty()) {
            Toast.makeText(v.context, "Адрес для пушей ещё не получен", Toast.LENGTH_SHORT).show()
            return
        }
        fragment.copyToClipboard("Push address", address)
        Toast.makeText(v.context, "Адрес скопирован: $address", Toast.LENGTH_SHORT).show()
    }
}
