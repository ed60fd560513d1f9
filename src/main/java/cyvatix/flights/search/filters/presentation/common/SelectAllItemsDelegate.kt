/*
 * Renders the "select all" row of the filters list as one delegate of a RecyclerView adapter. When
 * a row is bound, it watches the item's filter group on a computation thread and updates the
 * checkbox on the main thread. Tapping the row flips the checkbox on the spot and passes the new
 * state to Callback. Each holder keeps at most one subscription, which is disposed on rebind and
 * on recycling.
 */
package cyvatix.flights.search.filters.presentation.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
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

class SelectAllItemsDelegate(
    private val callback: Callback,
) : AbsListItemAdapterDelegate<FiltersListItem.SelectAllFiltersItem, FiltersListItem, SelectAllItemsDelegate.ViewHolder>() {

    /**
     * Gets the state the user chose by tapping, not the state derived from the filter group.
     */
    interface Callback {
        fun selectAllItemsChecked(checked: Boolean)
    }

    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int
    ): Boolean = item is FiltersListItem.SelectAllFiltersItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                ru.bruimafia.officialtickets.R.layout.view_filters_checked,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: FiltersListItem.SelectAllFiltersItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Drops the previous item's subscription first, so a reused holder never has two streams
        // writing to the same checkbox.
        holder.disposable.dispose()

        with(holder) {
            ivIcon.isVisible = false
            tvTitle.text = itemView.resources.getText(ru.cyvatix.core.R.string.filters_label_select_all)

            // The checkbox is checked only when the enabled count equals the child count: 3 of 3
            // gives checked, 2 of 3 gives unchecked, and a group with no children gives 0 == 0, so
            // checked. Stream errors are only logged.
            disposable = item.filters.observe()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { group ->
                        checkBox.isChecked = group.enabledFilters().size == group.childFilters.size
                    },
                    Timber::e,
                )
        }
    }

    /**
     * Stops updates to a view that has been detached for reuse by another item.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.disposable?.dispose()
    }

    inner class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
        /**
         * Starts empty so that the first bind can call dispose without a null check.
         */
        var disposable: Disposable = Disposables.empty()

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The local flip shows at once, and a later emission from the bound group
                    // resets the checkbox to match the group's actual state.
                    val checked = !checkBox.isChecked
                    checkBox.isChecked = checked
                    callback.selectAllItemsChecked(checked)
                }
            })
        }
    }
}
