/*
 * Renders the agencies group row in the filters list and keeps its tag label in step with the
 * group's filter state. The delegate claims AgencyFiltersGroupItem items and inflates a picker
 * row. On bind it subscribes to the item's filter stream on the main thread, and each emission
 * rewrites the tag text and activated state. A row click goes to Callback, and the tag's reset
 * button resets the bound filter. Each holder owns one subscription, which is disposed on rebind
 * and on recycle so that a reused row stops taking updates from its previous item.
 */
package cyvatix.flights.search.filters.presentation.agencies

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.FiltersListItem.AgencyFiltersGroupItem
import cyvatix.library.view.FilterTag
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.cyvatix.core.R
import timber.log.Timber

class AgenciesFilterDelegate(
    val callback: Callback
) : AbsListItemAdapterDelegate<AgencyFiltersGroupItem, FiltersListItem, AgenciesFilterDelegate.ViewHolder>() {

    interface Callback {
        fun agenciesFiltersClicked()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item bound now. It is cleared on recycle, so the reset listener and late emissions
         * find no filter rather than a stale one.
         */
        var data: AgencyFiltersGroupItem? = null
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val filterTag: FilterTag = itemView.findViewById(R.id.filterTag)
        /**
         * Starts empty so that the first dispose() in onBindViewHolder does nothing.
         */
        var disposable: Disposable = Disposables.empty()

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    callback.agenciesFiltersClicked()
                }
            })
            // Reads data at click time, so it resets whichever item is bound then, and does
            // nothing while the holder is recycled.
            filterTag.setOnResetButtonClickListener {
                data?.filter?.reset()
            }
        }
    }

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean {
        return item is AgencyFiltersGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view: View = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }
            .inflate(ru.bruimafia.officialtickets.R.layout.view_filter_picker, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: AgencyFiltersGroupItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Drops the previous item's subscription before rebinding, otherwise that filter's
        // emissions would keep rewriting this reused row.
        holder.disposable.dispose()
        holder.data = null
        holder.data = item
        holder.tvTitle.setText(R.string.filters_title_section_agencies)

        holder.disposable = item.filter.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reads holder.data instead of the captured item, so an emission arriving after
                // recycle, when data is null, changes nothing.
                holder.data?.filter?.let { filter ->
                    val isEnabled: Boolean = filter.isEnabled
                    // If the enabled count cannot be read, return@let skips the whole update,
                    // leaving the tag unchanged.
                    val enabledCount = holder.data?.filter?.enabledFilters()?.size ?: return@let

                    // For example, a disabled group shows the "all" string, and an enabled group
                    // with 3 enabled filters shows the selected label formatted with 3.
                    holder.filterTag.text = if (!isEnabled) {
                        holder.itemView.resources.getString(R.string.all)
                    } else {
                        holder.itemView.resources.getString(
                            R.string.filters_label_picker_selected,
                            enabledCount
                        )
                    }
                    holder.filterTag.isActivated = isEnabled
                }
            }, Timber::e)
    }

    /**
     * Releases the subscription and the bound item when the row leaves the screen.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.apply {
            disposable.dispose()
            data = null
        }
    }
}
