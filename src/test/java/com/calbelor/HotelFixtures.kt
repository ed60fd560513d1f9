package com.calbelor

import com.calbelor.api.model.Amenities
import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability

/** Test data: a city and its hotels as the hotels server would describe them. */
object HotelFixtures {
    val kazan = City(
        42, "KZN", "Kazan", "Kazan", "Kazan, Tatarstan", "Tatarstan", "Kazan, Tatarstan", 7, "RU", "Russia", "Russia",
        Coordinates(55.79, 49.12), 120, listOf("KZN"), emptyList(), false
    )

    fun hotel(id: Int, name: String, stars: Int = 4, rating: Int = 85, city: City = kazan) = Hotel(
        id, name, name, city, Coordinates(55.79 + id / 1000.0, 49.12), "Street $id", stars, rating, 100, 50, 0f, null,
        PropertyType.Simple.HOTEL, PropertyType.Extended.HOTEL, Hotel.RentalsType.ALL_HOTEL, "", 50, null, null, 1000,
        emptyList(), emptyList(), emptyMap(), emptyList(), emptyList(), Amenities(emptyList(), emptyList(), emptyList()),
        emptyList(), emptyMap(), null, null, null, false
    )

    fun godHotel(hotel: Hotel) = GodHotel(hotel, emptyList(), emptyList(), null, RoomsAvailability.NO_ROOMS)
}
