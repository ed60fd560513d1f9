/*
 * Draws section header rows in the same country list. It claims only HeaderCountryItem entries,
 * inflates the header layout, and writes the item's title into the tvTitle view on each bind.
 */
package ru.cyvatix.screen.airportselector.countryselector.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.core.R
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem
import ru.cyvatix.screen.airportselector.countryselector.model.HeaderCountryItem

class HeaderCountryDelegate :
	AbsListItemAdapterDelegate<HeaderCountryItem, CountryItem, HeaderCountryDelegate.ViewHolder>() {

	override fun isForViewType(
		item: CountryItem,
		items: MutableList<CountryItem>,
		position: Int
	): Boolean {
		return item is HeaderCountryItem
	}

	override fun onBindViewHolder(
		item: HeaderCountryItem,
		holder: ViewHolder,
		payloads: MutableList<Any>
	) {
		with(holder) {
			val titleTextView: TextView = itemView.findViewById(R.id.tvTitle)
			titleTextView.text = item.title
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		// Inflating with the parent and attachToRoot set to false gives the row RecyclerView
		// layout params but leaves adding it to the adapter.
		val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view: View = inflater
			.inflate(ru.bruimafia.officialtickets.R.layout.select_airport_header, parent, false)
		return ViewHolder(view)
	}

	/**
	 * The holder keeps no view references, so the title view is looked up again on every bind.
	 */
	class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
