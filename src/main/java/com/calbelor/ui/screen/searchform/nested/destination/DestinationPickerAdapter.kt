/*
 * Shows the destination picker's rows in a RecyclerView and turns taps on them into ViewAction
 * events on the relay passed in at construction. Callers fill the public data list, and the
 * adapter never notifies itself of changes. getItemViewType maps each Item to an int view type,
 * and onCreateViewHolder inflates a layout for that type. onBindViewHolder works the type out
 * again and fills only the city, hotel, POI and title rows. The location and map-point rows get
 * their listeners once, when they are created. The other rows get a new listener on every bind, so
 * a recycled view reports its current item.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.sdk.kotlin.isAirport
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.view.CurrentLocationView
import com.jakewharton.rxrelay2.PublishRelay

import ru.cyvatix.core.R

class DestinationPickerAdapter(
    val actionRelay: PublishRelay<DestinationPickerView.ViewAction>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position passed to the callbacks below indexes this list. Changing it without calling
     * one of the notify methods leaves RecyclerView with stale positions.
     */
    val data: MutableList<Item> = mutableListOf()

    override fun getItemCount(): Int = data.size

    /**
     * The when is used as an expression, so it must cover every Item subtype. Adding a subtype
     * will not compile until a branch is added here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is Item.MyLocationItem -> VIEW_TYPE_MY_LOCATION
            is Item.GroupTitleItem -> VIEW_TYPE_GROUP_TITLE
            is Item.DestinationCityItem -> VIEW_TYPE_DESTINATION_CITY
            is Item.DestinationHotelItem -> VIEW_TYPE_DESTINATION_HOTEL
            is Item.DestinationPoiItem -> {
                // The when subject is not bound to a variable, so the item is read again and cast
                // to reach its poiData.
                val isAirport = (data[position] as Item.DestinationPoiItem).data.poiData.isAirport
                if (isAirport) {
                    // Airport and other POI rows inflate the same layout and bind the same way.
                    // The split only keeps their views in separate recycling pools.
                    VIEW_TYPE_DESTINATION_AIRPORT
                } else {
                    VIEW_TYPE_DESTINATION_POI
                }
            }
            is Item.TopDividerItem -> VIEW_TYPE_TOP_DIVIDER
            is Item.DividerItem -> VIEW_TYPE_DIVIDER
            is Item.MapPointItem -> VIEW_TYPE_MAP_POINT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_MY_LOCATION -> {
                val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_my_location_dp_list_item, parent, false) as CurrentLocationView
                // Set once, at creation. Each location the view reports is converted with
                // DistanceUtils.toCoordinates and sent as UserLocationClicked.
                view.locationListener = { location ->
                    actionRelay.accept(DestinationPickerView.ViewAction.UserLocationClicked(DistanceUtils.toCoordinates(location)))
                }

                // This row, the map point, the spacer and the divider use plain anonymous holders,
                // because onBindViewHolder has no branch for them.
                return object : RecyclerView.ViewHolder(view) {}
            }
            VIEW_TYPE_DESTINATION_CITY,
            VIEW_TYPE_DESTINATION_HOTEL -> {
                val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_view_dp_list_item, parent, false)
                return DestinationViewHolder(view)
            }
            VIEW_TYPE_DESTINATION_POI,
            VIEW_TYPE_DESTINATION_AIRPORT -> {
                val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_view_dp_list_item_location, parent, false)
                return LocationViewHolder(view)
            }
            VIEW_TYPE_MAP_POINT -> {
                val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_destination_map_point_item, parent, false)
                view.setOnClickListener { actionRelay.accept(DestinationPickerView.ViewAction.MapPointClicked) }
                return object : RecyclerView.ViewHolder(view) {}
            }
            VIEW_TYPE_TOP_DIVIDER -> {
                val view =
                    Space(parent.context).apply {
                        // A Space with zero width stands in for the top offset, so nothing is
                        // inflated. Its height comes from hl_dp_list_top_offset.
                        layoutParams =
                            ViewGroup.LayoutParams(
                                0,
                                parent.context.resources.getDimensionPixelSize(R.dimen.hl_dp_list_top_offset),
                            )
                    }
                return object : RecyclerView.ViewHolder(view) {}
            }
            VIEW_TYPE_DIVIDER -> {
                val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_view_dp_list_divider, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }
            VIEW_TYPE_GROUP_TITLE -> {
                val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_view_dp_list_group_title, parent, false) as TextView
                return GroupTitleViewHolder(view)
            }
            else -> throw IllegalStateException("invalid destination view type: $viewType")
        }
    }

    /**
     * The type comes from the item at this position, not from the holder's class. If data changed
     * without a notify, a cast here can throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_DESTINATION_CITY -> {
                holder as DestinationViewHolder
                setUpCity((data[position] as Item.DestinationCityItem).data, holder)
            }
            VIEW_TYPE_DESTINATION_HOTEL -> {
                holder as DestinationViewHolder
                setUpHotel((data[position] as Item.DestinationHotelItem).data, holder)
            }
            VIEW_TYPE_DESTINATION_POI,
            VIEW_TYPE_DESTINATION_AIRPORT -> {
                holder as LocationViewHolder
                setUpPoi((data[position] as Item.DestinationPoiItem).data, holder)
            }
            VIEW_TYPE_GROUP_TITLE -> {
                holder as GroupTitleViewHolder
                bindToGroupTitle((data[position] as Item.GroupTitleItem).titleRes, holder)
            }
        }
    }

    private fun setUpCity(data: DestinationData.City, holder: DestinationViewHolder) {
        holder.iconHotel.isVisible = false
        holder.iconMarker.isVisible = true
        // takeIf gives null for an empty parentNames, and the elvis then falls back to
        // countryName. For example, name "Munich" with parentNames "" and countryName "Germany"
        // shows "Munich, Germany".
        val countryName = data.city.parentNames.takeIf(String::isNotEmpty) ?: data.city.countryName
        holder.destinationName.text = "${data.city.name}, $countryName"

        // For a count of zero the line is hidden, but the text is still set. getQuantityString
        // picks the plural form from hotelsCount and also uses it as the format argument.
        holder.destinationLocation.isVisible = data.hotelsCount != 0
        holder.destinationLocation.text = holder.itemView.context.resources
            .getQuantityString(R.plurals.hl_hotel_num, data.hotelsCount, data.hotelsCount)

        // A new listener on every bind captures this row's data, so a recycled view never reports
        // the item it held before.
        holder.itemView.setOnClickListener(CityClickListener(actionRelay, data))
    }

    private fun setUpHotel(data: DestinationData.Hotel, holder: DestinationViewHolder) {
        holder.iconHotel.isVisible = true
        holder.iconMarker.isVisible = false
        holder.destinationName.text = data.hotel.name

        // There is no countryName fallback here, unlike the city row. City "Paris" with
        // parentNames "France" shows "Paris, France"; with empty parentNames it shows just
        // "Paris".
        holder.destinationLocation.text =
            if (data.hotel.city.parentNames.isNotEmpty()) "${data.hotel.city.name}, ${data.hotel.city.parentNames}" else data.hotel.city.name

        holder.itemView.setOnClickListener(HotelClickListener(actionRelay, data))
    }

    private fun setUpPoi(data: DestinationData.Poi, holder: LocationViewHolder) {
        // A null locationName shows as empty text, so text left over from a recycled view is
        // cleared.
        holder.locationName.text = data.locationName.orEmpty()

        holder.itemView.setOnClickListener(PoiClickListener(actionRelay, data))
    }

    private fun bindToGroupTitle(@StringRes titleRes: Int, holder: GroupTitleViewHolder) {
        // The string resource is resolved through the title view's own context.
        holder.title.text = holder.title.context.getString(titleRes)
    }

    /**
     * One subtype per row kind. Rows that carry no data are objects, and the rest wrap the value
     * they show.
     */
    sealed class Item {
        object MapPointItem : Item()
        object MyLocationItem : Item()
        data class GroupTitleItem(@StringRes val titleRes: Int) : Item()
        data class DestinationCityItem(val data: DestinationData.City) : Item()
        data class DestinationHotelItem(val data: DestinationData.Hotel) : Item()
        data class DestinationPoiItem(val data: DestinationData.Poi) : Item()
        object TopDividerItem : Item()
        object DividerItem : Item()
    }

    /**
     * This listener and the hotel and POI listeners differ only in the DestinationData subtype
     * they hold. Each wraps its data in DestinationClicked.
     */
    private class CityClickListener(
        private val actionRelay: PublishRelay<DestinationPickerView.ViewAction>,
        private val destinationData: DestinationData.City,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            actionRelay.accept(DestinationPickerView.ViewAction.DestinationClicked(destinationData))
        }
    }

    private class HotelClickListener(
        private val actionRelay: PublishRelay<DestinationPickerView.ViewAction>,
        private val destinationData: DestinationData.Hotel,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            actionRelay.accept(DestinationPickerView.ViewAction.DestinationClicked(destinationData))
        }
    }

    private class PoiClickListener(
        private val actionRelay: PublishRelay<DestinationPickerView.ViewAction>,
        private val destinationData: DestinationData.Poi,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            actionRelay.accept(DestinationPickerView.ViewAction.DestinationClicked(destinationData))
        }
    }

    /**
     * City and hotel rows share this holder and switch between the hotel and marker icons when
     * bound. The views are looked up once per holder.
     */
    class DestinationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconHotel: View = view.findViewById<View>(R.id.ic_hotel)
        val iconMarker: View = view.findViewById<View>(R.id.ic_marker)
        val destinationName: TextView = view.findViewById<TextView>(R.id.destination_name)
        val destinationLocation: TextView = view.findViewById<TextView>(R.id.destination_location)
    }

    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val locationName: TextView = view.findViewById<TextView>(R.id.locationName)
    }

    /**
     * The inflated root is itself the TextView, because onCreateViewHolder casts it, so no lookup
     * is needed.
     */
    class GroupTitleViewHolder(data: TextView) : RecyclerView.ViewHolder(data) {
        val title = data
    }

    /**
     * Any distinct ints would do. They only choose a layout and holder in onCreateViewHolder and a
     * bind branch in onBindViewHolder.
     */
    private companion object {
        const val VIEW_TYPE_GROUP_TITLE = 1
        const val VIEW_TYPE_TOP_DIVIDER = 2
        const val VIEW_TYPE_DIVIDER = 3
        const val VIEW_TYPE_MY_LOCATION = 4
        const val VIEW_TYPE_MAP_POINT = 5
        const val VIEW_TYPE_DESTINATION_CITY = 6
        const val VIEW_TYPE_DESTINATION_HOTEL = 7
        const val VIEW_TYPE_DESTINATION_AIRPORT = 8
        const val VIEW_TYPE_DESTINATION_POI = 9
    }
}
