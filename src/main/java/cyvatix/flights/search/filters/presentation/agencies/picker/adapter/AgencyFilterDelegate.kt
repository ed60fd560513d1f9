/*
 * Renders agency filter rows in a delegated list. Each bound row shows the item's title with its
 * icon hidden, and its checkbox follows the filter's observed state. Tapping the row toggles that
 * filter. Each view holder owns one subscription, which is disposed on rebind and on recycle.
 */
package cyvatix.flights.search.filters.presentation.agencies.picker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R
import timber.log.Timber

internal class AgencyFilterDelegate : AbsListItemAdapterDelegate<FiltersListItem, FiltersListItem, RecyclerView.ViewHolder>() {

    /**
     * Only agency filter items are handled here; other item kinds go to the adapter's other
     * delegates.
     */
    override fun isForViewType(item: FiltersListItem, items: List<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.AgencyFilterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filters_checked, parent, false)

        return ViewHolder(view)

    }

    /**
     * These casts depend on isForViewType having matched this item, and on onCreateViewHolder
     * having created this holder type.
     */
    override fun onBindViewHolder(item: FiltersListItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val filterItem = item as FiltersListItem.AgencyFilterItem
        val viewHolder = holder as ViewHolder

        with(viewHolder) {
            // The old subscription is disposed first, so a previous item's filter cannot keep
            // writing to this reused checkbox.
            disposable.dispose()
            this.item = filterItem

            containerView.findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvTitle).text = filterItem.title

            // The checkbox is set only from values that the filter stream emits, on the main
            // thread, and not directly by the click.
            disposable = filterItem.filter
                .observe()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { params -> containerView.findViewById<CheckBox>(R.id.checkBox).isChecked = params.isEnabled },
                    Timber::e
                )
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.run {
            disposable.dispose()
            // With the item cleared, a tap on a recycled row toggles nothing.
            item = null
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val containerView: View = itemView
        var item: FiltersListItem.AgencyFilterItem? = null
        /**
         * It starts empty so that the first bind can dispose it without a null check.
         */
        var disposable: Disposable = Disposables.empty()

        init {
            // The listener is set once per holder and reads the current item at click time, so it
            // follows rebinding.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    item?.filter?.toggle()
                }
            })
        }
    }
}
