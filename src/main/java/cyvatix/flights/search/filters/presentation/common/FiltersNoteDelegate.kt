/*
 * Binds informational note rows in the filters list, each with a title and a body text. The
 * delegate inflates the note layout once per holder and writes both strings on every bind.
 */
package cyvatix.flights.search.filters.presentation.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.bruimafia.officialtickets.R

/**
 * Because the first type parameter is FilterNote, the base class hands onBindViewHolder an item
 * that is already narrowed. isForViewType must match that type for the handover to be valid.
 */
class FiltersNoteDelegate : AbsListItemAdapterDelegate<FiltersListItem.FilterNote, FiltersListItem, RecyclerView.ViewHolder>() {
    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.FilterNote
    }

    override fun onBindViewHolder(
        item: FiltersListItem.FilterNote,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both fields are overwritten on every bind, so a recycled holder never keeps text from an
        // earlier note.
        with(holder as ViewHolder) {
            tvTitle.text = item.title
            tvBody.text = item.body
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_filter_note, parent, false)
        )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(ru.cyvatix.core.R.id.tvTitle)
        // tvBody is resolved from the app's own resources, while tvTitle comes from the core
        // module's resources.
        val tvBody: TextView = itemView.findViewById(R.id.tvBody)
    }
}
