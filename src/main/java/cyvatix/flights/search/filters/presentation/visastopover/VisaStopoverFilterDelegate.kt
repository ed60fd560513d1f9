/*
 * Shows the visa-stopover filter as a row in a RecyclerView list, with a title and a switch.
 * Binding enables the row and the switch only when the filter state is AVAILABLE. It also
 * subscribes to the filter so the switch's checked state follows each emitted isEnabled value on
 * the main thread. Clicking the row toggles the filter, and the switch then updates through that
 * subscription. Each bind and each recycle disposes the holder's previous subscription, so a
 * holder keeps at most one live subscription.
 */
package cyvatix.flights.search.filters.presentation.visastopover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.filters.base.Filter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R

class VisaStopoverFilterDelegate :
    AbsListItemAdapterDelegate<FiltersListItem, FiltersListItem, VisaStopoverFilterDelegate.ViewHolder>() {

    override fun isForViewType(
        item: FiltersListItem,
        items: List<FiltersListItem>,
        position: Int
    ) = item is FiltersListItem.VisaStopoverFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filter_switch, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FiltersListItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having sent only VisaStopoverFilterItem here; any other
        // item type would throw ClassCastException.
        item as FiltersListItem.VisaStopoverFilterItem

        // A reused holder may still be observing its previous item, and without this its emissions
        // would keep flipping this switch.
        holder.disposable?.dispose()

        holder.data = null
        holder.data = item

        holder.containerView.findViewById<TextView>(R.id.tvTitle).text =
            holder.itemView.resources.getString(R.string.filters_title_without_visa_stops)

        val isAvailable = item.filter.state == Filter.State.AVAILABLE

        holder.itemView.isEnabled = isAvailable
        holder.containerView.findViewById<SwitchCompat>(ru.bruimafia.officialtickets.R.id.switcher).isEnabled =
            isAvailable

        // Work is subscribed on the computation scheduler, but onNext touches views, so results
        // are delivered on the main thread.
        holder.disposable = item.filter.observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    holder.containerView.findViewById<SwitchCompat>(ru.bruimafia.officialtickets.R.id.switcher)
                        .isChecked = it.isEnabled
                },
            )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val containerView: View get() = itemView

        var disposable: Disposable? = null

        var data: FiltersListItem.VisaStopoverFilterItem? = null

        init {
            // Set once per holder, the listener reads data at click time, so it acts on whichever
            // item is currently bound and does nothing while data is null.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    data?.filter?.toggle()
                }
            })
        }
    }

    /**
     * Stops updates and drops the item reference so a recycled holder neither changes its switch
     * nor toggles the old filter.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.apply {
            disposable?.dispose()
            data = null
        }
    }
}
