/*
 * Renders section header rows in the filters list. The inflated header layout is used as a single
 * text view, and on each bind its text is set to the item's title.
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

class FiltersSectionHeaderDelegate : AbsListItemAdapterDelegate<
    FiltersListItem.FilterSectionHeader,
    FiltersListItem,
    RecyclerView.ViewHolder,
    >() {
    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int,
    ) = item is FiltersListItem.FilterSectionHeader

    /**
     * The root of view_filter_section_header must itself be a TextView; the cast on the root view
     * fails with an exception if the layout wraps it in anything else.
     */
    override fun onBindViewHolder(
        item: FiltersListItem.FilterSectionHeader,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        ((holder as ViewHolder).itemView as TextView).text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_filter_section_header, parent, false)
        )
    }

    /**
     * No child views are cached, since the header text lives on the root view.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
