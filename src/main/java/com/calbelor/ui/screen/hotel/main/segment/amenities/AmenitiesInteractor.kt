/*
 * Turns each hotel that the repository emits into an amenities model and publishes it in a relay
 * for screens to read. Subclasses choose which amenity list of the hotel is used and which model
 * types get built. This class removes blacklisted slugs and then picks between the loaded model
 * and the empty model.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities

import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

abstract class AmenitiesInteractor<M : AmenitiesModel> internal constructor(
    private val hotelInfoRepository: HotelInfoRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    // Amenity slugs that are never shown
    private val amenitiesBlackList: Set<String> = buildSet {
        // The comparison ignores case, so a language code of "RU" also hides lgbt_friendly.
        if (AndroidUtils.languageCode()
            .equals(other = "ru", ignoreCase = true)
        ) {
            add("lgbt_friendly")
        }

        add("shared_bathroom")

        add("dormitory")

        add("24_hours_front_desk_service")
    }

    val amenitiesModel = BehaviorRelay.create<M>()

    /**
     * This block must stay below amenitiesBlackList because initializers run top to bottom, so the
     * set has to exist before the subscription filters with it.
     */
    init {
        observeHotelAmenities()
    }

    fun observeHotelAmenities() {
        hotelInfoRepository
            .hotelInfo
            .map { hotelInfo ->
                val hotel = hotelInfo.hotel
                hotel.propertyType to amenitiesList(hotel)
                    .filter { it.slug !in amenitiesBlackList }
            }
            .map { (hotelType, hotelAmenities) ->
                if (hotelAmenities.isNotEmpty()) {
                    loadedDataModel(hotelType, hotelAmenities)
                } else {
                    emptyModel()
                }
            }
            .onErrorReturn { emptyModel() }
            .subscribe(
                amenitiesModel::accept,
                Timber::w
            )
            .keepUntilDestroy()
    }

    protected abstract fun amenitiesList(hotel: Hotel): List<Amenity>
    protected abstract fun loadedDataModel(
        hotelType: PropertyType.Simple,
        data: List<Amenity>
    ): M

    protected abstract fun emptyModel(): M
}
