package cyvatix.flights.booking.assisted.util

import android.app.ProgressDialog
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows a spinning progress dialog with the given message and returns it, so the caller can
 * dismiss it. onCancel runs when the user cancels the dialog; init can adjust it before it shows.
 */
@Suppress("DEPRECATION")
internal fun Fragment.indeterminateProgressDialog(
    @StringRes message: Int,
    onCancel: (() -> Unit)? = null,
    init: ProgressDialog.() -> Unit = {},
): ProgressDialog = ProgressDialog(requireContext()).apply {
    isIndeterminate = true
    setMessage(getString(message))
    setOnCancelListener { onCancel?.invoke() }
    init()
    show()
}
