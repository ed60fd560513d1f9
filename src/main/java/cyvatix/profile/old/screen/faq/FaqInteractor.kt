/*
 * Gives the FAQ screen its stream of categories from the repository. It also copies the stored
 * user token to the system clipboard as plain text.
 */
package cyvatix.profile.old.screen.faq

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.reactivex.Observable
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.db.faq.FaqCategoryItem
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.source.DeviceDataProvider

class FaqInteractor(
    val faqRepository: FaqRepository,
    private val deviceDataProvider: DeviceDataProvider,
    private val userIdentificationPrefs: UserIdentificationPrefs,
) {

    fun observeFaqCategories(): Observable<List<FaqCategoryItem>> {
        return faqRepository.observeCategories()
    }

    /**
     * This replaces whatever the clipboard held. The label is the clip's description, and the text
     * is the token as read from the prefs at the moment of the call.
     */
    fun copyTokenToClipboard() {
        (deviceDataProvider.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("Example Support ID", userIdentificationPrefs.token)
        )
    }
}
