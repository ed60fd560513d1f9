/*
 * Shows the static help row of the documents list. The delegate claims Help items and inflates the
 * help layout into an anonymous holder. Binding does nothing because the row shows no per-item
 * data.
 */
package ru.cyvatix.screen.documents.view.documents.viewholderdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.bruimafia.officialtickets.R

class DocumentsHelpDelegate :
    AbsListItemAdapterDelegate<DocumentsItem.Help, DocumentsItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: DocumentsItem, items: MutableList<DocumentsItem>, position: Int): Boolean =
        item is DocumentsItem.Help

    /**
     * An anonymous subclass is used here because the holder does not need to keep any references
     * to child views.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_profile_documents_help,
                parent,
                false
            )
        ) {}

    /**
     * Left empty because the Help item carries no fields to display.
     */
    override fun onBindViewHolder(
        item: DocumentsItem.Help,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
