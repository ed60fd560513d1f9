/*
 * Binds a filter row with a switch to a same-airports filter item: each bind subscribes to the
 * item's filter stream and sets the switch from the emitted enabled flag on the main thread, while
 * a click on the row calls toggle on the filter. The switch is therefore driven only by that
 * stream, never by the click itself. The view holder keeps the current item and its subscription
 * so that a rebind or a recycle can drop both before the row shows another item.
 */
package cyvatix.flights.search.filters.presentation.sameairports

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.bruimafia.officialtickets.R
import timber.log.Timber

class SameAirportsFiltersDelegate :
    AbsListItemAdapterDelegate<FiltersListItem.SameAirportsFilterItem, FiltersListItem, SameAirportsFiltersDelegate.ViewHolder>() {

    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int,
    ) = item is FiltersListItem.SameAirportsFilterItem

    override fun onBindViewHolder(
        item: FiltersListItem.SameAirportsFilterItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Dispose the previous subscription first, otherwise the old item's filter would keep
        // flipping this reused switch.
        viewHolder.disposable.dispose()
        viewHolder.item = null
        viewHolder.item = item
        viewHolder.disposable = item.filter.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { params ->
                    viewHolder.containerView.findViewById<SwitchCompat>(R.id.switcher).isChecked = params.isEnabled
                },
                { cause -> Timber.e(cause) }
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_filter_switch, parent, false)
            .let(::ViewHolder)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.let { holder ->
            holder.disposable.dispose()
            holder.item = null
        }
    }

    class ViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Starts as an empty disposable so the first bind has something to dispose.
         */
        var disposable: Disposable = Disposables.empty()

        var item: FiltersListItem.SameAirportsFilterItem? = null

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    item?.filter?.toggle()
                }
            })
            // The title is the same for every item, so it is set once per holder rather than on
            // each bind.
            containerView.findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).text =
                itemView.resources.getString(ru.cyvatix.core.R.string.filters_title_same_airports)
        }
    }
}
