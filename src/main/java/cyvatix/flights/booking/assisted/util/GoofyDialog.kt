package cyvatix.flights.booking.assisted.util

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.cyvatix.ui.dialogs.base.GoofyDialog

internal fun goofyDialog(
    fragment: Fragment,
    title: String? = null,
    message: String? = null,
    positiveButton: String? = null,
    negativeButton: String? = null,
    parcelable: Parcelable? = null,
    targetFragment: Fragment? = fragment,
    tag: String? = null,
): GoofyDialog = GoofyDialog.build(title, message, positiveButton, negativeButton, parcelable, targetFragment)
    .apply {
        // Shown through the parent fragment manager. targetFragment defaults to the calling
        // fragment.
        show(fragment.parentFragmentManager, tag)
    }
