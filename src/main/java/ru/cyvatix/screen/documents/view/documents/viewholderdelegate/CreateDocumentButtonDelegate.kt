/*
 * Shows the create-document button row in the documents list. The delegate claims CreateDocument
 * items and inflates the button layout. Because the row has no data, its click listener is set
 * once in the holder and binding does nothing.
 */
package ru.cyvatix.screen.documents.view.documents.viewholderdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.bruimafia.officialtickets.R

class CreateDocumentButtonDelegate :
    AbsListItemAdapterDelegate<DocumentsItem.CreateDocument, DocumentsItem, CreateDocumentButtonDelegate.ViewHolder>() {

    override fun isForViewType(item: DocumentsItem, items: MutableList<DocumentsItem>, position: Int): Boolean =
        item is DocumentsItem.CreateDocument

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_profile_create_document_button,
                parent,
                false
            )
        )

    /**
     * This is left empty because the button row shows fixed content that does not depend on the
     * item.
     */
    override fun onBindViewHolder(
        item: DocumentsItem.CreateDocument,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Since binding never changes this row, one listener per holder serves every item it
            // displays.
            view.setOnClickListener(SafeClickListener())
        }
    }
}
