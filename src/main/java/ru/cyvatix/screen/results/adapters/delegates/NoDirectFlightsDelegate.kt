/*
 * Adds a static notice row for NoDirectFlightsViewModel items. The item_result_no_direct_flights
 * layout is inflated once per holder and never changed afterwards, because the bind reads nothing
 * from the model.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.results.baseitem.ResultItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.screen.results.viewmodel.NoDirectFlightsViewModel
import ru.bruimafia.officialtickets.R

class NoDirectFlightsDelegate : AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {
	override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean =
		item is NoDirectFlightsViewModel

	/**
	 * A plain holder that keeps no references beyond its view.
	 */
	class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

	/**
	 * Left empty on purpose: all content comes from the layout, so a recycled holder needs no
	 * reset.
	 */
	override fun onBindViewHolder(item: ResultItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

	}

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = layoutInflater.inflate(R.layout.item_result_no_direct_flights, parent, false)
		return ViewHolder(view)
	}
}
