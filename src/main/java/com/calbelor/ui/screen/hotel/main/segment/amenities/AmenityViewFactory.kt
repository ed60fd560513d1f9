/*
 * Builds the view for one amenity, an item with an icon and the amenity's name, and holds the
 * table that maps amenity slugs to icons. AmenitiesView looks up each slug in icons, falls back to
 * a default drawable when the slug is missing, and passes the result to create together with the
 * amenity's display name.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import kotlinx.android.synthetic.main.hl_hotel_amenity_item_view.view.*
import ru.cyvatix.core.R

internal object AmenityViewFactory {

    /**
     * The keys are matched against Amenity.slug. Some slugs share a drawable: both wi-fi slugs use
     * the wifi icon, and bar and mini_bar both use the bar icon. Adding an entry here is all a
     * slug needs to get its own icon instead of the default one.
     */
    val icons = mapOf(
        "parking" to R.drawable.hl_ic_amenity_parking,
        "24_hours_front_desk_service" to R.drawable.hl_ic_amenity_24hours,
        "low_mobility_guests_welcome" to R.drawable.hl_ic_amenity_low_mobility,
        "restaurant_cafe" to R.drawable.hl_ic_amenity_restaurant,
        "bar" to R.drawable.hl_ic_amenity_bar,
        "business_centre" to R.drawable.hl_ic_amenity_business_center,
        "laundry_service" to R.drawable.hl_ic_amenity_laundry,
        "concierge_service" to R.drawable.hl_ic_amenity_concierge,
        "wi-fi_in_public_areas" to R.drawable.hl_ic_amenity_wifi,
        "gym" to R.drawable.hl_ic_amenity_gym,
        "spa" to R.drawable.hl_ic_amenity_spa,
        "pets_allowed" to R.drawable.hl_ic_amenity_pets,
        "swimming_pool" to R.drawable.hl_ic_amenity_pool,
        "private_beach" to R.drawable.hl_ic_amenity_private_beach,
        "lgbt_friendly" to R.drawable.hl_ic_amenity_lgbt,
        "animation" to R.drawable.hl_ic_amenity_animation,
        "babysitting" to R.drawable.hl_ic_amenity_babysitting,
        "medical_service" to R.drawable.hl_ic_amenity_medical_service,
        "children_care_activities" to R.drawable.hl_ic_amenity_children_activities,

        "bathtub" to R.drawable.hl_ic_amenity_bathroom,
        "shower" to R.drawable.hl_ic_amenity_shower,
        "tv" to R.drawable.hl_ic_amenity_tv,
        "air_conditioning" to R.drawable.hl_ic_amenity_air_conditioning,
        "safe_box" to R.drawable.hl_ic_amenity_safe,
        "mini_bar" to R.drawable.hl_ic_amenity_bar,
        "hairdryer" to R.drawable.hl_ic_amenity_hairdryer,
        "coffee_tea" to R.drawable.hl_ic_amenity_tea,
        "bathrobes" to R.drawable.hl_ic_amenity_bathrobes,
        "daily_housekeeping" to R.drawable.hl_ic_amenity_daily_housekeeping,
        "connecting_rooms" to R.drawable.hl_ic_amenity_connecting_rooms,
        "smoking_room" to R.drawable.hl_ic_amenity_smoking,
        "wi-fi_in_rooms" to R.drawable.hl_ic_amenity_wifi,
        "adults_only" to R.drawable.hl_ic_amenity_adults_only
    )

    fun create(
        parent: ViewGroup,
        name: String,
        @DrawableRes drawableRes: Int
    ): View {
        // The view is inflated against parent so its layout params resolve, but it is not
        // attached, so the caller adds it. The root must be an AmenityItemView or the cast fails.
        val itemView = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_hotel_amenity_item_view, parent, false) as AmenityItemView
        return itemView.apply {
            icon.setImageResource(drawableRes)
            // this.name is the item's name view; a bare name here would mean the String parameter,
            // which shadows it.
            this.name.text = name
        }
    }
}
