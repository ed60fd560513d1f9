/*
 * Renders the travel-restrictions filter row in a RecyclerView list of filter items and keeps its
 * switch in step with the filter. Binding subscribes to the filter's stream on a computation
 * thread and sets the switch's checked state on the main thread. The subscription is held on the
 * view holder and disposed both on rebind and on recycling. Tapping the row toggles the bound
 * filter, and tapping the info icon is reported through Callback.
 */
package cyvatix.flights.search.filters.presentation.travelrestrictions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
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

class TravelRestrictionsReliableFilterDelegate(val callback: Callback) :
    AbsListItemAdapterDelegate<FiltersListItem.TravelRestrictionsReliableFilterItem, FiltersListItem, TravelRestrictionsReliableFilterDelegate.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: List<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.TravelRestrictionsReliableFilterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filter_switch, parent, false))
    }

    override fun onBindViewHolder(
        item: FiltersListItem.TravelRestrictionsReliableFilterItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Dispose the previous item's subscription first, so that an earlier filter's emissions
        // cannot keep changing the switch after this holder shows a new item.
        viewHolder.disposable?.dispose()
        viewHolder.data = null
        viewHolder.data = item

        viewHolder.containerView.findViewById<TextView>(R.id.tvTitle).text =
            viewHolder.itemView.resources.getString(R.string.filters_title_travel_restrictions)
        // The row and switch are enabled only in the AVAILABLE state; in any other state both are
        // disabled, though the switch still mirrors isEnabled.
        val available = item.filter.state == Filter.State.AVAILABLE
        viewHolder.itemView.isEnabled = available
        viewHolder.containerView.findViewById<SwitchCompat>(ru.bruimafia.officialtickets.R.id.switcher).isEnabled = available
        // The checked state is set only from onNext, so until the first emission arrives a reused
        // view keeps whatever it last showed.
        viewHolder.disposable = item.filter.observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { filter ->
                    viewHolder.containerView.findViewById<SwitchCompat>(ru.bruimafia.officialtickets.R.id.switcher).isChecked =
                        filter.isEnabled
                }
            )
    }

    /**
     * Runs the same cleanup as the start of binding; clearing data makes a tap on a recycled row
     * toggle nothing.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.let { vh ->
            vh.disposable?.dispose()
            vh.data = null
        }
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        var disposable: Disposable? = null

        /**
         * Read by the row click listener at click time, so the single listener set in init serves
         * every item this holder binds.
         */
        var data: FiltersListItem.TravelRestrictionsReliableFilterItem? = null

        init {
            containerView.findViewById<AppCompatImageView>(ru.bruimafia.officialtickets.R.id.btnInfo).isVisible = true
            containerView.findViewById<AppCompatImageView>(ru.bruimafia.officialtickets.R.id.btnInfo)
                .setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        callback.travelRestrictionsFilterInfoClicked()
                    }
                })
            // The switch is not set here; it updates only when the toggled filter emits on the
            // subscription.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    data?.filter?.toggle()
                }
            })
        }
    }

    interface Callback {
        fun travelRestrictionsFilterInfoClicked()
    }
}
