/*
 * Binds alliance rows of the filters list, each showing the alliance name and a checkbox that
 * mirrors the item's filter. The checkbox is set only from the filter's observed stream, so a tap
 * toggles the filter and the box follows once the stream emits. Each holder keeps its bound item
 * and one subscription, and binding and recycling dispose that subscription so a reused row never
 * shows another item's state.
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

class AllianceFilterDelegate(
    private val listener: Listener
) : AbsListItemAdapterDelegate<FiltersListItem.AllianceFilterItem, FiltersListItem, AllianceFilterDelegate.ViewHolder>() {

	override fun isForViewType(
		item: FiltersListItem,
		items: MutableList<FiltersListItem>,
		position: Int
	): Boolean {
		return item is FiltersListItem.AllianceFilterItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val context = parent.context
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filters_checked, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(
		item: FiltersListItem.AllianceFilterItem,
		holder: ViewHolder,
		payloads: MutableList<Any>
	) {
		// Drops the subscription of the item this reused holder showed before; without it that
		// older stream could still overwrite this row's checkbox.
		holder.disposable.dispose()
		holder.data = null
		holder.ivIcon.visibility = View.GONE
		// A blank name, whether empty or only whitespace, shows the no-alliance label instead.
		holder.tvTitle.text = if (item.name.isBlank()) {
			holder.itemView.context.getString(R.string.filters_label_no_alliance_airlines)
		} else {
			item.name
		}

		holder.data = item
		holder.disposable = item.filter.observe()
			.subscribeOn(Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ holder.checkBox.isChecked = it.isEnabled },
				Timber::e
			)
	}

	override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
		if (viewHolder is ViewHolder) {
			viewHolder.disposable.dispose()
			viewHolder.data = null
		}
	}

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
		val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
		val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
		/**
		 * Starts empty so the dispose on the first bind does nothing.
		 */
		var disposable: Disposable = Disposables.empty()
		var data: FiltersListItem.AllianceFilterItem? = null

		init {
			itemView.setOnClickListener(object : MonkeySafeClickListener() {
				override fun onSafeClick(v: View) {
					// Null after recycling, so a tap on an unbound row is ignored.
					data?.let {
						it.filter.toggle()
						// isEnabled is read after toggle, so the listener receives the new state.
						listener.alliancePresetChecked(it.name, it.filter.isEnabled)
					}
				}
			})
		}
	}

	interface Listener {

		fun alliancePresetChecked(name: String, checked: Boolean)
	}
}
