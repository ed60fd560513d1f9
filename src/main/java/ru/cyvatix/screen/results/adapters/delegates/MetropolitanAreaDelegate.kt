/*
 * Shows the metropolitan-area switch row for MetropolisViewModel items, inflated from
 * item_result_metropoly. The click handler is set once per holder when it is created; it shows a
 * progress state on the view and notifies the listener without passing any item data. Binding only
 * pushes the model's state into the view.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.screen.results.viewmodel.MetropolisViewModel

class MetropolitanAreaDelegate(
	private val listener: Listener,
) : AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {
	class ViewHolder(view: View, listener: Listener) : RecyclerView.ViewHolder(view) {
		init {
			// Registered once in init rather than on each bind, because the callback needs nothing
			// from the item and so stays valid after recycling.
			itemView.setOnClickListener(object : MonkeySafeClickListener() {
				override fun onSafeClick(v: View) {
					(itemView as MetropolitanSwitchModeView).showProgress()
					listener.onMetropolitanAreaClicked()
				}
			})
		}
	}

	interface Listener {
		fun onMetropolitanAreaClicked()
	}

	override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean =
		item is MetropolisViewModel

	override fun onBindViewHolder(item: ResultItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		val viewModel = item as MetropolisViewModel
		val viewHolder = holder as ViewHolder

		// A model without a state has nothing to show yet.
		viewModel.state?.let { (viewHolder.itemView as MetropolitanSwitchModeView).setData(it) }
	}

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		// Inflated with the parent so its layout params apply, but not attached, because the
		// adapter attaches it. The layout's root must be a MetropolitanSwitchModeView, since both
		// the click handler and the bind cast itemView to it.
		val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = layoutInflater.inflate(R.layout.item_result_metropoly, parent, false)

		return ViewHolder(view, listener)
	}
}
