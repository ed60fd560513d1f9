/*
 * Binds checkbox filter rows in a filters list and keeps each row's checkbox in step with a live
 * filter stream. When a row is bound, any previous subscription is disposed and a new one is
 * opened on the item's filter. Each emitted filter state then sets the checkbox on the main
 * thread. A click on the row toggles the bound item's filter and does not touch the checkbox
 * directly, so the checkbox changes only through the stream. Recycling disposes the subscription
 * and clears the item, so a recycled row neither updates nor toggles anything.
 */
package cyvatix.flights.search.filters.presentation.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import ru.bruimafia.officialtickets.R

import timber.log.Timber

class CheckedFilterDelegate : AbsListItemAdapterDelegate<FiltersListItem, FiltersListItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.CheckedFilterItem
    }

    override fun onBindViewHolder(
        item: FiltersListItem,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The generic item type here is the broad FiltersListItem, so the narrowing to
        // CheckedFilterItem is done by hand; isForViewType guarantees it holds.
        item as FiltersListItem.CheckedFilterItem
        holder as ViewHolder

        // A holder can be rebound to a different item without being recycled first, so the old
        // subscription is ended here; otherwise the old filter would keep writing into this
        // checkbox.
        holder.disposable.dispose()

        holder.item = null
        holder.item = item

        with(holder) {
            tvTitle.text = itemView.resources.getString(item.titleRes)
            ivIcon.setImageResource(item.iconRes)

            // Work is subscribed on the computation scheduler, but results are observed on the
            // main thread because the checkbox may only be changed there. An error is logged and
            // ends the subscription, after which the checkbox stops updating until the row is
            // bound again.
            disposable = item.filter
                .observe()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { filter ->
                        checkBox.isChecked = filter.isEnabled
                    },
                    Timber::e
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_filters_checked, parent, false)
        )

    /**
     * Clearing the item makes the click handler a no-op until the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.run {
            disposable.dispose()
            item = null
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: FiltersListItem.CheckedFilterItem? = null
        val tvTitle: TextView = itemView.findViewById(ru.cyvatix.core.R.id.tvTitle)
        val ivIcon: ImageView = itemView.findViewById(ru.cyvatix.core.R.id.ivIcon)
        val checkBox: AppCompatCheckBox = itemView.findViewById(ru.cyvatix.core.R.id.checkBox)
        var disposable: Disposable = Disposables.empty()

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // When no item is bound, the safe-call chain does nothing.
                    item?.filter?.toggle()
                }
            })
        }
    }
}
