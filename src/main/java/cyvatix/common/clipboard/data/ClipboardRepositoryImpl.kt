/*
 * Copies text into the system clipboard as a plain-text clip, replacing the current clip.
 */
package cyvatix.common.clipboard.data

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import cyvatix.common.clipboard.domain.ClipboardRepository

class ClipboardRepositoryImpl(private val application: Application) : ClipboardRepository {

    override fun copy(label: String, text: String) {
        // The manager is looked up from the application on each copy, not held.
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
