/*
 * Shows a short toast for a string resource. The text is resolved through the receiver, and the
 * shown context defaults to the receiver.
 */
package cyvatix.profile.common.navigation

import android.content.Context
import android.widget.Toast

internal fun Context.showToast(
    resId: Int,
    context: Context = this,
    length: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(context, getString(resId), length).show()
}
