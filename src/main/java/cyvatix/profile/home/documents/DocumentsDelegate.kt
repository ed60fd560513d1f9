/*
 * Adapter delegate that claims ProfileHomeItem.Documents entries in a profile list and shows each
 * as a self-contained DocumentsView. Binding does nothing because the view loads its data from its
 * own view model.
 */
package cyvatix.profile.home.documents

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class DocumentsDelegate :
    AbsListItemAdapterDelegate<ProfileHomeItem.Documents, ProfileHomeItem, DocumentsDelegate.ViewHolder>() {
    override fun isForViewType(item: ProfileHomeItem, items: MutableList<ProfileHomeItem>, position: Int): Boolean {
        return item is ProfileHomeItem.Documents
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = DocumentsView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: ProfileHomeItem.Documents, holder: ViewHolder, payloads: MutableList<Any>) {
        // DocumentsView observes its own view model, so there is nothing to bind here.
    }

    /**
     * Holder only keeps the view and caches no child views.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
