/*
 * Shows each saved passenger document as a DocumentCardView row. The delegate claims Document
 * items and inflates a layout whose root is cast to the card. On every bind it pushes the item's
 * data into the card and replaces the click listener on the card's content frame.
 */
package ru.cyvatix.screen.documents.view.documents.viewholderdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.cyvatix.ui.views.DocumentCardView

class DocumentDelegate :
    AbsListItemAdapterDelegate<DocumentsItem.Document, DocumentsItem, DocumentDelegate.ViewHolder>() {

    override fun isForViewType(item: DocumentsItem, items: MutableList<DocumentsItem>, position: Int): Boolean =
        item is DocumentsItem.Document

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                ru.bruimafia.officialtickets.R.layout.item_profile_document,
                parent,
                false
            ) as DocumentCardView
        )

    override fun onBindViewHolder(item: DocumentsItem.Document, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.documentCardView.setData(item)
        // The listener is rebuilt on each bind because a recycled holder shows a different
        // document, and the listener captures the item currently bound.
        viewHolder.documentCardView.findViewById<FrameLayout>(R.id.content).setOnClickListener(SafeClickListener(item))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is assigned once in init from the holder's view, so it always refers to the same
         * card for the holder's lifetime.
         */
        var documentCardView: DocumentCardView

        init {
            view.setTag(ru.cyvatix.core.R.id.airport_picker_item_type, "ZONE_ITEM_ID")
            documentCardView = view as DocumentCardView
        }
    }
}
