/*
 * Shows a list of document types as text rows and reports the tapped type through the callback
 * passed to the constructor. Each row's text is the string resource that PersonalInfo maps the
 * type to. A click listener is attached once per created holder and reads the holder's position at
 * click time, so a recycled holder reports the row it currently shows.
 */
package ru.cyvatix.screen.documents.documenttypepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener

import ru.cyvatix.core.R
import ru.cyvatix.db.objects.PersonalInfo

class DocumentTypeAdapter(
    val documentTypes: List<PersonalInfo.DocumentType>,
    val onItemClick: (PersonalInfo.DocumentType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = documentTypes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val docType = documentTypes[position]
        // The cast relies on onCreateViewHolder being the only source of holders, which holds
        // because there is a single view type.
        holder as ViewHolder

        holder.containerView.findViewById<TextView>(R.id.textView).setText(PersonalInfo.getDocumentStringId(docType))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ru.bruimafia.officialtickets.R.layout.item_document_type, parent, false)
        )

        holder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // The position is NO_POSITION while the item is being removed or before layout,
                // and a click in that state is ignored.
                val adapterPosition = holder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(documentTypes[adapterPosition])
                }
            }
        })

        return holder
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
