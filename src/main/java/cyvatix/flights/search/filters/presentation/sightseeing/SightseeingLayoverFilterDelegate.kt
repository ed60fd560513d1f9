/*
 * Renders the sightseeing-layover filter as a switch row in the filters list. Binding subscribes
 * the holder to the item's filter stream and copies its enabled flag into the switch on the main
 * thread. Tapping the row only calls toggle on the filter, so the switch changes only when the
 * stream emits. The info button reports to Callback. Each holder owns one subscription, which is
 * disposed on rebind and on recycle so that an old item cannot update a reused row.
 */
package cyvatix.flights.search.filters.presentation.sightseeing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.core.R as CoreR
import ru.bruimafia.officialtickets.R

import timber.log.Timber

class SightseeingLayoverFilterDelegate(
    val callback: Callback
) : AbsListItemAdapterDelegate<FiltersListItem.SightseeingLayoverFilterItem, FiltersListItem, SightseeingLayoverFilterDelegate.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean =
        item is FiltersListItem.SightseeingLayoverFilterItem

    override fun onBindViewHolder(item: FiltersListItem.SightseeingLayoverFilterItem, holder: ViewHolder, payloads: MutableList<Any>) {
        // Without this, a reused holder would keep the previous item's subscription, and that item
        // could flip this row's switch.
        holder.disposable?.dispose()
        holder.data = null
        // The row click handler reads data at tap time, so it toggles whichever item is bound now.
        holder.data = item

        holder.disposable = item.filter
            .observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { filter -> holder.containerView.findViewById<SwitchCompat>(R.id.switcher).isChecked = filter.isEnabled },
                Timber::e
            )
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? ViewHolder
        holder?.disposable?.dispose()
        // With data null, a tap on a recycled row toggles nothing because of the safe calls in the
        // click handler.
        holder?.data = null
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(R.layout.view_filter_switch, parent, false))
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        var data: FiltersListItem.SightseeingLayoverFilterItem? = null
        var disposable: Disposable? = null

        /**
         * Title, info button and listeners do not depend on the bound item, so they are set once
         * per holder. The shared layout needs the info button made visible here.
         */
        init {
            containerView.findViewById<TextView>(CoreR.id.tvTitle).text =
                itemView.resources.getString(CoreR.string.filters_title_with_sightseeing_layover)
            containerView.findViewById<AppCompatImageView>(R.id.btnInfo).visibility = View.VISIBLE
            containerView.findViewById<AppCompatImageView>(R.id.btnInfo).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    callback.sightseeingLayoverFilterInfoClicked()
                }
            })

            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    data?.filter?.toggle()
                }
            })
        }
    }

    interface Callback {
        fun sightseeingLayoverFilterInfoClicked()
    }
}
