/*
 * Opens DocumentCreationActivity for one PersonalInfo when its card is clicked, using the activity
 * returned by the presenter's profile home router.
 */
package cyvatix.profile.old.view

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener

import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.screen.documents.DocumentCreationActivity

internal class DocumentItemClickListener(
    private val view: ProfileHomeScreenView,
    private val personalInfo: PersonalInfo
) : MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        view.presenter.profileHomeScreenRouter.apply {
            val documentId = personalInfo.run {
                // FAKE_DOCUMENT entries are sent as -2 rather than their own id; every other
                // document type passes its id unchanged.
                if (documentType == PersonalInfo.DocumentType.FAKE_DOCUMENT)
                    -2 else id
            }
            // If the router returns no activity, return@apply ends the block and nothing is
            // launched.
            DocumentCreationActivity.create(activity() ?: return@apply, documentId)
        }
    }
}
