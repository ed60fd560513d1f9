/*
 * Opens the document creation screen for a given personal-info id through the activity the base
 * router provides; nothing happens when no activity is available.
 */
package ru.cyvatix.screen.documents.router

import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.screen.documents.DocumentCreationActivity

class DocumentsRouter(activityProvider: BaseActivityProvider) : BaseRouter(activityProvider) {

    fun showDocumentDetails(personalInfoId: Int) {
        activity()?.let { provider ->
            DocumentCreationActivity.create(provider, personalInfoId)
        }
    }

}
