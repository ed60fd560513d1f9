/*
 * Binds the aircraft filter rows of the filters list. Each row hides its icon, shows a title and
 * keeps its checkbox in step with its filter by subscribing to the filter's updates. A click on
 * the row toggles that filter. The holder keeps the current item and subscription, which binding
 * and recycling replace or clear so that a previous filter cannot drive a reused row.
 */
package cyvatix.flights.search.filters.presentation.aircrafts.picker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.filters.base.FilterWithParams
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R
import timber.log.Timber

internal class AircraftFilterDelegate :
    AbsListItemAdapterDelegate<FiltersListItem.AircraftFilterItem, FiltersListItem, AircraftFilterDelegate.ViewHolder>() {

    public override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int
    ): Boolean {
        return item is FiltersListItem.AircraftFilterItem
    }

    public override fun onBindViewHolder(
        item: FiltersListItem.AircraftFilterItem,
        holder: ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // Disposing the old subscription first stops a filter bound earlier to this reused holder
        // from still setting its checkbox.
        holder.disposable.dispose()
        holder.item = null
        holder.item = item

        val ivIcon = holder.containerView.findViewById<ImageView>(R.id.ivIcon)
        ivIcon.visibility = View.GONE

        val tvTitle = holder.containerView.findViewById<TextView>(R.id.tvTitle)
        // A null title falls back to the localized unknown-aircraft label.
        tvTitle.text = item.title ?: holder.itemView.context.getString(R.string.filters_title_unknown_aircraft)

        // The checkbox is set from what the filter emits and not from the click itself, so a
        // toggle shows only after the filter emits its new state on the main thread.
        holder.disposable = item.filter
            .observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { filter: FilterWithParams<*, *> ->
                    val checkBox = holder.containerView.findViewById<CheckBox>(R.id.checkBox)
                    checkBox.isChecked = filter.isEnabled
                },
                Timber::e
            )
    }

    public override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filters_checked, parent, false))
    }

    public override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ViewHolder) {
            // Clearing the item makes a click on a recycled row do nothing until the row is bound
            // again.
            holder.disposable.dispose()
            holder.item = null
        }
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        var disposable: Disposable = Disposables.empty()
        var item: FiltersListItem.AircraftFilterItem? = null

        init {
            // The listener is set once for each holder and reads the item at click time, so it
            // toggles whichever filter is bound at that moment.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    item?.filter?.toggle()
                }
            })
        }
    }
}
