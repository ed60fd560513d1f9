package ru.cyvatix.screen.airportselector.countryselector

import io.reactivex.functions.BiFunction
import ru.cyvatix.screen.airportselector.countryselector.model.CityCountryItem
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem
import ru.cyvatix.screen.airportselector.countryselector.model.CountryModel

/**
 * Joins the cities with prices (header first) and the country's top cities. Top cities that
 * already have a price are left out; when no city has a price, the header is dropped and only the
 * top cities are listed. An empty result makes the screen show its no-results state.
 */
internal class CountryZipCombiner(private val interactor: CountrySelectorInteractor) :
    BiFunction<List<CountryItem>, List<CountryItem>, CountryModel> {

    override fun apply(pricedItems: List<CountryItem>, topCities: List<CountryItem>): CountryModel {
        val pricedCities = pricedItems.filterIsInstance<CityCountryItem>()
        val pricedIatas = pricedCities.mapTo(HashSet()) { it.destinationIata }
        val otherCities = topCities.filter { it !is CityCountryItem || it.destinationIata !in pricedIatas }
        val items = if (pricedCities.isEmpty()) otherCities else pricedItems + otherCities
        return CountryModel(items, pricedCities.size)
    }
}
