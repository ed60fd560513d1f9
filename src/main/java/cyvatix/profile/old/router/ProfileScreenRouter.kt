package cyvatix.profile.old.router

import android.view.View
import android.view.ViewGroup
import ru.cyvatix.repositories.supportcontacts.model.SupportContact

/**
 * Navigation between the screens the old profile hosts as views inside one container.
 */
interface ProfileScreenRouter {
    val screenContainer: ViewGroup

    fun replaceScreen(screenView: View)

    fun openSupportScreen()

    fun openSocialNetworkLink(link: String)

    /**
     * Asks whether to write again through actualContact although lastContact was used within the
     * hour.
     */
    fun openResendSupportMessageDialog(actualContact: SupportContact, lastContact: SupportContact)
}
