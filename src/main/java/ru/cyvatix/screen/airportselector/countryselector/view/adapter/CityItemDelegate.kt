/*
 * Shows city entries of a mixed country list inside a RecyclerView built from adapter delegates.
 * It claims only CityCountryItem entries, inflates and tags one row per holder, and on every bind
 * looks the row's views up again before filling them from the item and attaching a click listener
 * built from that item.
 */
package ru.cyvatix.screen.airportselector.countryselector.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.screen.airportselector.countryselector.model.CityCountryItem
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem
import ru.bruimafia.officialtickets.R

class CityItemDelegate :
	AbsListItemAdapterDelegate<CityCountryItem, CountryItem, CityItemDelegate.CityItemViewHolder>() {

	override fun isForViewType(
		item: CountryItem,
		items: MutableList<CountryItem>,
		position: Int
	): Boolean {
		return item is CityCountryItem
	}

	override fun onBindViewHolder(
		item: CityCountryItem,
		holder: CityItemViewHolder,
		payloads: MutableList<Any>
	) {
		with(holder) {
			val tvAirportName: TextView = containerView.findViewById(R.id.tvAirportName)
			// The view with id tvBottomSubname receives the item's price string, not a city name.
			val tvCityName: TextView = containerView.findViewById(R.id.tvBottomSubname)
			val tvIata: TextView = containerView.findViewById(R.id.tvIata)
			val clAirportLayout: ConstraintLayout = containerView.findViewById(R.id.airportLayout)

			tvAirportName.text = item.cityName
			tvCityName.text = item.priceString
			tvIata.text = item.destinationIata

			// Each bind sets a new listener built from the current item, replacing the one from an
			// earlier bind, so a recycled row reports the item it now shows.
			clAirportLayout.setOnClickListener(OnSafeClickListener(item))
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup): CityItemViewHolder {
		val view: View = LayoutInflater.from(parent.context)
			.inflate(R.layout.country_city_item_view, parent, false)
		return CityItemViewHolder(view)
	}

	class CityItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
		init {
			// The tag is set once per holder, so every row of this type carries the same fixed
			// value under the airport_picker_item_type key.
			containerView.setTag(ru.cyvatix.core.R.id.airport_picker_item_type, "ZONE_ITEM_ID")
		}
	}
}
