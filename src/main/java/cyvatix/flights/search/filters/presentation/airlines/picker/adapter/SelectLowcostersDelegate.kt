/*
 * Binds the single row that selects all lowcoster airlines at once, with a fixed title and a
 * checkbox derived from the item's group of filters. While bound, the holder subscribes to the
 * group's stream and checks the box only when every child filter is enabled. A tap flips the box
 * locally and reports the new value through the callback, since the holder keeps no reference to
 * the item and the delegate itself changes no filter.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker.adapter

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
import ru.cyvatix.core.R
import timber.log.Timber

class SelectLowcostersDelegate(
    private val callback: Callback
) : AbsListItemAdapterDelegate<FiltersListItem.SelectLowcostersItem, FiltersListItem, SelectLowcostersDelegate.ViewHolder>() {

	override fun isForViewType(
		item: FiltersListItem,
		items: MutableList<FiltersListItem>,
		position: Int
	): Boolean {
		return item is FiltersListItem.SelectLowcostersItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val context = parent.context
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filters_checked, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(
		item: FiltersListItem.SelectLowcostersItem,
		holder: ViewHolder,
		payloads: MutableList<Any>
	) {
		// Disposes the subscription of the item previously bound to this reused holder before
		// subscribing again.
		holder.disposable.dispose()
		holder.ivIcon.visibility = View.GONE
		holder.tvTitle.text = holder.itemView.resources.getText(R.string.filters_title_select_lowcosters)

		// Results reach the main thread whatever the operator order; for example 2 of 3 children
		// enabled leaves the box unchecked, and an empty group, 0 of 0, counts as checked.
		holder.disposable = item.filters.observe()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.computation())
			.subscribe(
				{
					// Checked only when every lowcoster filter in the group is enabled
					holder.checkBox.isChecked = it.enabledFilters().size == it.childFilters.size
				},
				Timber::e
			)
	}

	/**
	 * Stops updates to a row that is leaving the screen.
	 */
	override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
		if (viewHolder is ViewHolder) {
			viewHolder.disposable.dispose()
		}
	}

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
		val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
		val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
		var disposable: Disposable = Disposables.empty()

		init {
			itemView.setOnClickListener(object : MonkeySafeClickListener() {
				override fun onSafeClick(v: View) {
					// The next emission from the bound stream may overwrite this local flip.
					checkBox.isChecked = !checkBox.isChecked
					callback.selectLowcostersChecked(checkBox.isChecked)
				}
			})
		}
	}

	interface Callback {
		fun selectLowcostersChecked(isChecked: Boolean)
	}
}
