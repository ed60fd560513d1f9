/*
 * Binds the airline section row of a filters list, showing a title and a tag whose text and
 * activated state follow the airline filter group through an Rx subscription held per view holder.
 * Each bind disposes the holder's previous subscription, stores the new item and subscribes again.
 * Recycling disposes the subscription and clears the item. Tapping the row forwards to Callback,
 * and the tag's reset button resets both the alliance and airline filters of the bound item.
 */
package cyvatix.flights.search.filters.presentation.airlines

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
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposables
import ru.cyvatix.core.R
import timber.log.Timber

class AirlinesFilterDelegate(val callback: Callback) :
    AbsListItemAdapterDelegate<FiltersListItem.AirlineFiltersGroupItem, FiltersListItem, AirlinesFilterDelegate.ViewHolder>() {

    /**
     * This delegate handles only AirlineFiltersGroupItem entries; every other list item goes to
     * other delegates.
     */
    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.AirlineFiltersGroupItem
    }

    override fun onBindViewHolder(
        item: FiltersListItem.AirlineFiltersGroupItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) = with(viewHolder) {
        // A reused holder must stop listening to the filters of the item it showed before, or
        // stale emissions would overwrite this row's tag.
        disposable.dispose()
        this.data = null
        this.data = item
        tvTitle.setText(R.string.filters_title_section_airlines)

        val observable = item.airlinesFilters
            .observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        // The emitted value is ignored and the handler rereads data, so the tag always reflects
        // the item bound now. For example, if the group is enabled with 3 enabled filters, the tag
        // shows the selected-count string formatted with 3; if it is disabled, it shows the "all"
        // string. Errors are only logged.
        disposable = observable
            .subscribe(
                {
                    data?.airlinesFilters?.let { airlinesFilters ->
                        val enabled = airlinesFilters.isEnabled
                        val size = airlinesFilters.enabledFilters().size
                        filterTag.text = if (enabled) {
                            itemView.resources.getString(R.string.filters_label_picker_selected, size)
                        } else {
                            itemView.resources.getString(R.string.all)
                        }
                        // The activated state mirrors enabled, so the tag's styling matches its
                        // text.
                        filterTag.isActivated = enabled
                    }
                },
                Timber::e
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater: LayoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filter_picker, parent, false)
        return ViewHolder(view)
    }

    /**
     * A pooled holder neither keeps a reference to the filters nor reacts to their changes until
     * it is bound again.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.apply {
            disposable.dispose()
            data = null
        }
    }

    /**
     * The holder is inner so that its click listener can reach the delegate's callback.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val filterTag: FilterTag = itemView.findViewById(R.id.filterTag)
        /**
         * The subscription starts as an empty disposable, so the dispose() call on the first bind
         * does nothing.
         */
        var disposable: Disposable = Disposables.empty()
        var data: FiltersListItem.AirlineFiltersGroupItem? = null

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    callback.airlinesFiltersClicked()
                }
            })
            // The reset button clears the alliance and airline filters together. If no item is
            // bound, it does nothing.
            filterTag.setOnResetButtonClickListener {
                data?.alliancesFilters?.reset()
                data?.airlinesFilters?.reset()
            }
        }
    }

    interface Callback {
        fun airlinesFiltersClicked()
    }
}
