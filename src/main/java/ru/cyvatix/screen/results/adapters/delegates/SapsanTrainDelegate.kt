/*
 * Shows a Sapsan train offer row for SapsanViewModel items in the results list. Each holder's
 * view, a SapsanTrainItemView, gets a content text that includes the app name once, when the
 * holder is created. Each bind passes the whole model to the view and replaces the click handler,
 * which reports the ticket sign and the holder's adapter position to the listener.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import cyvatix.flights.search.results.baseitem.ResultItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.screen.results.view.SapsanTrainItemView
import ru.cyvatix.screen.results.viewmodel.SapsanViewModel
import ru.bruimafia.officialtickets.R

class SapsanTrainDelegate(
	private val listener: Listener,
) : AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {

	class ViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view)

	interface Listener {
		fun onSapsanTicketClicked(ticketSign: String, blockIndex: Int)
	}

	override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		// The cast fails at creation if the layout's root is not a SapsanTrainItemView, which the
		// bind relies on.
		val view = (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
			.inflate(R.layout.item_result_sapsan_train, group, false) as SapsanTrainItemView
		// Filled only here and not on bind, because the text depends only on the app name and not
		// on the item. The string resource comes from the core module's R.
		view.findViewById<TextView>(R.id.content_description).text =
			view.getString(ru.cyvatix.core.R.string.sapsan_train_content, CyvatixDependencies.dependencies.appBuildInfo().appName)
		return ViewHolder(view, listener)
	}

	override fun isForViewType(
		item: ResultItem,
		items: List<ResultItem>,
		position: Int
	): Boolean {
		return item is SapsanViewModel
	}

	override fun onBindViewHolder(item: ResultItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		val viewModel = item as SapsanViewModel
		val viewHolder = holder as ViewHolder

		(viewHolder.itemView as SapsanTrainItemView).apply {
			setData(viewModel)

			// Replaced on every bind so a recycled view reports the current item's ticket, not that
			// of an earlier item; the position is read at click time.
			setOnClickListener {
				// adapterPosition is RecyclerView.NO_POSITION (-1) when the holder no longer has a
				// position, for example while it is being removed, and the listener receives that
				// value as is.
				viewHolder.listener.onSapsanTicketClicked(viewModel.ticketSign, viewHolder.adapterPosition)
			}
		}
	}
}
