/*
 * Wraps the header as the login button's click handler, through MonkeySafeClickListener's
 * onSafeClick callback.
 */
package cyvatix.profile.old.view.header

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener

class ProfileHeaderLoginClickListener(private val header: ProfileHeader) :
    MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
    }
}
