/*
 * Opens the document creation activity for an existing document id, using the activity held by
 * AppRouter. If that activity is not a BaseActivity, the call silently does nothing.
 */
package cyvatix.profile.home.documents

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.common.navigation.NavigationHolder
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.ui.activity.BaseActivity

class DocumentsRouter(
    private val appRouter: AppRouter,
    val navigationHolder: NavigationHolder,
) {
    fun openDocumentDetailsScreen(documentId: Int) {
        val activity = appRouter.activity as? BaseActivity ?: return
        DocumentCreationActivity.create(activity, documentId)
    }
}
