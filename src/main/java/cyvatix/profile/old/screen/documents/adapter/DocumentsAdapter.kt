/*
 * Shows a list of DocumentsItem values in a RecyclerView by passing each item to the registered
 * delegate whose isForViewType accepts it. Each delegate claims one item subtype and builds its
 * own row.
 */
package cyvatix.profile.old.screen.documents.adapter

import cyvatix.profile.old.screen.documents.adapter.viewholderdelegate.NotAuthorizedHeaderDelegate
import cyvatix.profile.old.screen.documents.adapter.viewholderdelegate.UserNotRegisteredHeaderDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.cyvatix.screen.documents.view.documents.viewholderdelegate.CreateDocumentButtonDelegate
import ru.cyvatix.screen.documents.view.documents.viewholderdelegate.DocumentDelegate
import ru.cyvatix.screen.documents.view.documents.viewholderdelegate.DocumentsHelpDelegate

class DocumentsAdapter : ListDelegationAdapter<List<DocumentsItem>>() {

    init {
        // Five delegates are registered, and each one matches a single DocumentsItem subtype. Add
        // a delegate here whenever a new item kind can reach this adapter.
        delegatesManager.apply {
            addDelegate(DocumentDelegate())
            addDelegate(DocumentsHelpDelegate())
            addDelegate(NotAuthorizedHeaderDelegate())
            addDelegate(UserNotRegisteredHeaderDelegate())
            addDelegate(CreateDocumentButtonDelegate())
        }

        // The adapter starts with an empty list, so its item count is zero until the screen gives
        // it real items.
        items = emptyList()
    }
}
