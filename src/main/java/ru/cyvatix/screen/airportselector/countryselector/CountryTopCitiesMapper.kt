package ru.cyvatix.screen.airportselector.countryselector

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import io.reactivex.functions.Function
import ru.cyvatix.screen.airportselector.countryselector.model.CityCountryItem
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem

/**
 * Maps the country's top cities to city rows without a price, built from city name and code and
 * keeping input order. An empty list gives an empty list.
 */
internal class CountryTopCitiesMapper(private val interactor: CountrySelectorInteractor) :
    Function<List<PlaceAutocompleteItem>, List<CountryItem>> {

    override fun apply(places: List<PlaceAutocompleteItem>): List<CountryItem> =
        places.map { CityCountryItem(it.cityName.orEmpty(), it.cityCode.orEmpty()) }
}
