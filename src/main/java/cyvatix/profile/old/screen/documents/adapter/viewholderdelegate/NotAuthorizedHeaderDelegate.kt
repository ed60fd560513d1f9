/*
 * Shows a fixed header row for a user who is not signed in. The delegate accepts only
 * NotAuthorized items, inflates the header layout once for each view holder, and binds nothing, so
 * every such row looks the same.
 */
package cyvatix.profile.old.screen.documents.adapter.viewholderdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_profile_not_authorized_header.view.tvDocumentsTitle
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.bruimafia.officialtickets.R

class NotAuthorizedHeaderDelegate :
    AbsListItemAdapterDelegate<DocumentsItem.NotAuthorized, DocumentsItem, NotAuthorizedHeaderDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DocumentsItem,
        items: MutableList<DocumentsItem>,
        position: Int
    ): Boolean {
        return item is DocumentsItem.NotAuthorized
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params from the XML apply.
        return ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_profile_not_authorized_header, parent, false)
        )
    }

    /**
     * Nothing is bound because nothing is read from the item, so a recycled holder needs no
     * update.
     */
    override fun onBindViewHolder(
        item: DocumentsItem.NotAuthorized,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) = Unit

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The title is made visible once, when the holder is created. Binding never changes
            // it, so it stays visible after recycling.
            view.tvDocumentsTitle.visibility = View.VISIBLE
        }
    }
}
