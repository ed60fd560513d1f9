package cyvatix.profile.old.screen.airlines

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Runs onClick for a tap, leaving out taps that follow the previous one too quickly.
 */
class OnSafeClickListener(private val onClick: (View) -> Unit) : MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        onClick(v)
    }
}
