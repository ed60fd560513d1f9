/*
 * Shows a header and a set of amenity icons for either hotel or room amenities. bindTo reads the
 * model type to choose the header text. applyAmenities then builds one item view per amenity
 * through AmenityViewFactory and hands the views to the amenities layout, which adds them now or
 * after it has been measured.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import cyvatix.common.ui.util.getString
import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.PropertyType.Simple
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.view.recycler.ItemView
import kotlinx.android.synthetic.main.hl_hotel_segment_amenities.view.*
import ru.cyvatix.core.R

class AmenitiesView(
	context: Context,
	attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<AmenitiesModel> {

	private fun applyAmenities(data: List<Amenity>, headerText: String) {
		header.text = headerText

		val amenitiesLayout = amenities
		// Views are rebuilt on every bind, so a later bind with other data replaces the old icons.
		amenitiesLayout.removeAllViews()
		// A slug with no entry in the icon map gets the default amenity icon.
		val amenityViews = data.mapTo(ArrayList(data.size)) { amenity ->
			AmenityViewFactory.create(
				parent = amenities,
				name = amenity.name,
				drawableRes = AmenityViewFactory.icons[amenity.slug]
					?: R.drawable.hl_ic_amenity_default
            )
		}
		if (amenitiesLayout.width == 0) {
			// Not measured yet: the views are added once the width is known
			amenitiesLayout.views = amenityViews
			amenitiesLayout.rule = 2
		} else {
			// The layout is already measured here, so the views go in at once using its current
			// width.
			amenitiesLayout.performAdd(amenitiesLayout.width, amenityViews, 2)
		}
	}

	override fun bindTo(model: AmenitiesModel) {
		// Only the two LoadedData types change the view; any other AmenitiesModel leaves the
		// header and icons as they were. A null data list shows the header with no icons.
		when (model) {
			is HotelAmenitiesModel.LoadedData -> {
				val hotelTypeRes = when (model.hotelType) {
					Simple.HOTEL -> R.string.hl_amenities_hotel
					Simple.MOTEL -> R.string.hl_amenities_motel
					Simple.HOSTEL -> R.string.hl_amenities_hostel
					// A missing property type falls back to the generic property title.
					Simple.PROPERTY, null -> R.string.hl_amenities_property
				}
				val title = resources.getString(hotelTypeRes)
				applyAmenities(model.data.orEmpty(), title)
			}

			is RoomAmenitiesModel.LoadedData -> {
				val title = getString(R.string.hl_rooms_amenities)
				applyAmenities(model.data.orEmpty(), title)
			}
		}
	}

	companion object {
		fun create(
			parent: ViewGroup
        ): AmenitiesView {
			// The inflated root is cast to AmenitiesView, so the layout's root must be this class.
			// The view is not attached, which leaves the caller to add it.
			return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(
                    R.layout.hl_hotel_segment_amenities,
                    parent,
                    false
                ) as AmenitiesView
		}
	}
}
