/*
 * Supplies empty spacer rows that separate sections of the filters list. Each spacer is a bare
 * View that spans the full width. Its height comes from the filters_section_margin dimension.
 */
package cyvatix.flights.search.filters.presentation.common

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.core.R

class FiltersSectionDividerDelegate : AbsListItemAdapterDelegate<
    FiltersListItem.FiltersSectionDivider,
    FiltersListItem,
    RecyclerView.ViewHolder,
    >() {
    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int,
    ) = item is FiltersListItem.FiltersSectionDivider

    /**
     * The spacer has no content, so this is left empty and binding has no effect.
     */
    override fun onBindViewHolder(
        item: FiltersListItem.FiltersSectionDivider,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // nothing to bind
    }

    /**
     * Builds the view in code rather than inflating a layout. Its height is read in pixels from
     * the filters_section_margin dimension.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val divider = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
                /* height = */
                parent.context.resources.getDimensionPixelSize(
                    R.dimen.filters_section_margin,
                ),
            )
        }

        // An anonymous holder is enough because nothing is looked up or bound later.
        return object : RecyclerView.ViewHolder(divider) {}
    }
}
