package cyvatix.flights.booking.assisted.util

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.cyvatix.ui.dialogs.base.GoofyDialog

/**
 * Shows a GoofyDialog through this fragment's parent fragment manager, with this fragment as its
 * target, so the buttons come back to the fragment's GoofyDialog.OnDialogActionCallback under
 * [tag]. The primary button is the positive one, the secondary the negative one.
 */
internal fun Fragment.goofyDialog(
    title: String? = null,
    message: String? = null,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    parcelable: Parcelable? = null,
    tag: String? = null,
): GoofyDialog = GoofyDialog.build(title, message, primaryButtonText, secondaryButtonText, parcelable, this)
    .apply {
        show(this@goofyDialog.parentFragmentManager, tag)
    }
