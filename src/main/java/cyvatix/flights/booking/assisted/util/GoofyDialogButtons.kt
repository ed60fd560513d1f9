package cyvatix.flights.booking.assisted.util

import androidx.fragment.app.Fragment
import ru.cyvatix.ui.dialogs.base.GoofyDialog

/**
 * [goofyDialog] with its buttons named positive and negative, as the passenger form calls it.
 */
internal fun Fragment.goofyDialog(
    tag: String,
    title: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
): GoofyDialog = goofyDialog(
    title = title,
    primaryButtonText = positiveButtonText,
    secondaryButtonText = negativeButtonText,
    tag = tag,
)
