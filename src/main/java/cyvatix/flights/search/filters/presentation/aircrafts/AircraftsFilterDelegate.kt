/*
 * Renders the aircraft filter group as one row of the filters list: a section title plus a tag
 * whose text and activated state follow the group's filter. onBindViewHolder stores the item in
 * the holder and then subscribes the holder to the filter's changes on the main thread. The
 * subscription is disposed on rebind and on recycle, so a reused holder never updates from an item
 * it no longer shows. Tapping the row goes to Callback, and the tag's reset button resets the
 * bound filter.
 */
package cyvatix.flights.search.filters.presentation.aircrafts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.library.view.FilterTag
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.cyvatix.core.R
import timber.log.Timber

class AircraftsFilterDelegate(
    private val callback: Callback
) : AbsListItemAdapterDelegate<FiltersListItem.AircraftFiltersGroupItem, FiltersListItem, AircraftsFilterDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filter_picker, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(item: FiltersListItem, items: List<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.AircraftFiltersGroupItem
    }

    override fun onBindViewHolder(
        item: FiltersListItem.AircraftFiltersGroupItem,
        vh: ViewHolder,
        payloads: List<Any>,
    ) {
        // Order matters here: observe reads the item that bind stores, so it has to run after
        // bind.
        vh.bind(
            item = item,
            title = R.string.filters_title_section_aircrafts
        )
        vh.observe()
    }

    /**
     * Cancels the subscription of a holder that leaves the screen and drops its item, so the
     * recycled view stops reacting to the filter it showed before.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.reset()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val filterTag: FilterTag = itemView.findViewById(R.id.filterTag)

        private var data: FiltersListItem.AircraftFiltersGroupItem? = null
        /**
         * Starts as a placeholder that is already disposed, so bind and reset can call dispose
         * before any real subscription exists.
         */
        private var disposable: Disposable = Disposables.empty()

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    callback.aircraftsFiltersClicked()
                }
            })
            // Reads the current item at click time, so after reset the item is null and the click
            // does nothing.
            filterTag.setOnResetButtonClickListener { data?.filter?.reset() }
        }

        fun bind(
            item: FiltersListItem.AircraftFiltersGroupItem,
            @StringRes title: Int
        ) {
            // Drops the subscription that belonged to the previous item before this holder takes
            // the new one.
            disposable.dispose()
            data = null
            data = item
            tvTitle.setText(title)
        }

        fun reset() {
            disposable.dispose()
            data = null
        }

        fun observe() {
            // Needs bind to have run first, because the non-null assertion throws while data is
            // still null.
            disposable = data!!.filter.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data?.filter?.let { g ->
                        val isEnabled = g.isEnabled
                        // If the item was cleared in the meantime, the label is left untouched.
                        val selectedItemsSize = data?.filter?.enabledFilters()?.size ?: return@let
                        // A disabled group reads as all, and an enabled group shows the count of
                        // its enabled filters. For example, three enabled child filters give the
                        // selected label formatted with 3.
                        filterTag.text = when {
                            !isEnabled -> itemView.resources.getString(R.string.all)
                            else -> {
                                itemView.resources.getString(
                                    R.string.filters_label_picker_selected,
                                    selectedItemsSize
                                )
                            }
                        }
                        filterTag.isActivated = isEnabled
                    }
                }, { e -> Timber.e(e) })
        }
    }

    interface Callback {
        fun aircraftsFiltersClicked()
    }
}
