/*
 * Click handler for the header's info area, set only for signed-in users; it opens
 * ContactsFragment as an overlay through the presenter's app router.
 */
package cyvatix.profile.old.view.header

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.old.presenter.ProfileHeaderPresenter

import ru.cyvatix.screen.contacts.ContactsFragment

class ProfileHeaderContactsClickListener(private val header: ProfileHeader) :
    MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        (header.presenter as ProfileHeaderPresenter).router.appRouter.openOverlay(ContactsFragment())
    }
}
