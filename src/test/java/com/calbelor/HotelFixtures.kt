package com.calbelor

import com.calbelor.api.model.Amenities
import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Gate
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.vk.sdk.api.model.VKPrivacy
import ru.cyvatix.di.AppComponent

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

    fun godHotel(hotel: Hotel, offers: List<Proposal> = emptyList()) =
        GodHotel(hotel, offers, emptyList(), null, if (offers.isEmpty()) RoomsAvailability.NO_ROOMS else RoomsAvailability.AVAILABLE)

    /** A room offer of an agency, [price] in the search currency. */
    fun offer(price: Double, gate: Gate = Gate(7, "Agency")) = Proposal(
        gate, null, "Standard room", price, price / 90, price, 1,
        Proposal.Options(
            1, false, false, false, false, 1, false, false, false, null, false, false, false, false, false, false,
            false, null, null, false, false, null, null, false, false, false
        ),
        emptyList(), 1, emptyList(), null, null
    )

    /** Starts a city search in the app's search repository (as the server would answer it) and opens the results screen the way the search form does. */
    fun startSearch(): SearchInitialData {
        val sdk = CalbelorSdkComponent.instance
        val params = sdk.searchPreferences().searchParams.get().copy(destinationData = DestinationData.City(kazan))
        sdk.searchPreferences().searchParams.set(params)
        val data = SearchInitialData(params, null, false, false)
        sdk.searchRepository().searchStream.accept(Search.Initial(data))
        AppComponent.appComponent.appRouter().openScreen(SearchFragment.create(VKPrivacy.searchFeatureDependencies()), HotelsTab)
        return data
    }

    /** The search's final results arrive. */
    fun finish(data: SearchInitialData, hotels: List<GodHotel>) {
        val info = SearchInfo("s1", System.currentTimeMillis(), null, null, null, emptyList(), emptyMap(), 600, null)
        CalbelorSdkComponent.instance.searchRepository().searchStream.accept(
            Search.Results(data, info, hotels, emptyList(), emptyList(), emptyMap(), emptyMap(), emptyMap(), null, true)
        )
    }
}
