/*
 * Renders the airports row of the filters list and keeps its tag label in step with the airport
 * filter group. Binding ties a view holder to one AirportFiltersGroupItem and subscribes to that
 * group's changes. Each emission recomputes the label on the main thread from whichever item the
 * holder holds at that moment. The subscription and the bound item live in the holder and are
 * dropped on rebind and on recycling, so a reused row never reacts to an earlier item. Taps on the
 * row go to the callback, while the tag's reset button resets the bound group directly.
 */
package cyvatix.flights.search.filters.presentation.airports

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.library.view.FilterTag
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R
import timber.log.Timber

class AirportsFilterDelegate(
    private val callback: Callback
) : AbsListItemAdapterDelegate<FiltersListItem.AirportFiltersGroupItem, FiltersListItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: List<FiltersListItem>, position: Int): Boolean =
        item is FiltersListItem.AirportFiltersGroupItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(ru.bruimafia.officialtickets.R.layout.view_filter_picker, parent, false)
        )

    override fun onBindViewHolder(
        item: FiltersListItem.AirportFiltersGroupItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        with(viewHolder as ViewHolder) {
            // A holder can be rebound without being recycled, so the previous item's subscription
            // is disposed first; otherwise two groups would write to the same tag.
            disposable.dispose()
            data = null
            data = item

            tvTitle.setText(R.string.filters_title_section_airports)
            disposable = item.filter
                .observe()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Reads the group from data rather than from the captured item, and does
                    // nothing once recycling has cleared data.
                    data?.filter?.let { airportsFilterGroup ->
                        val isFilterEnabled = airportsFilterGroup.isEnabled
                        val filteredAirportsQuantity = airportsFilterGroup.enabledFilters().size
                        // Example: a disabled group shows the all label; an enabled group with 3
                        // enabled child filters shows the selected label formatted with 3.
                        filterTag.text = if (!isFilterEnabled) {
                            itemView.resources.getString(R.string.all)
                        } else {
                            itemView.resources.getString(
                                R.string.filters_label_picker_selected,
                                filteredAirportsQuantity
                            )
                        }
                        filterTag.isActivated = isFilterEnabled
                    }
                }, Timber::e)
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)
            ?.run {
                // Stops label updates once the row leaves the screen; the next bind replaces this
                // disposable with a new subscription.
                disposable.dispose()
                data = null
            }
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var data: FiltersListItem.AirportFiltersGroupItem? = null
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val filterTag: FilterTag = itemView.findViewById(R.id.filterTag)
        /**
         * Starts as an already empty disposable so the first bind can call dispose without a null
         * check.
         */
        var disposable: Disposable = Disposables.empty()

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    callback.airportsFiltersClicked()
                }
            })
            filterTag.setOnResetButtonClickListener {
                // Acts on whichever item is bound when the button is pressed; nothing happens
                // while no item is bound.
                data?.filter?.reset()
            }
        }
    }

    interface Callback {
        fun airportsFiltersClicked()
    }
}
