package ru.cyvatix.screen.airportselector.countryselector

import io.reactivex.functions.Function
import ru.cyvatix.api.minprices.`object`.Price
import ru.cyvatix.screen.airportselector.countryselector.model.CityCountryItem
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem

/**
 * Turns the latest prices to the country's cities into display items. The header always comes
 * first, so an empty price list still yields a one-element list. Each city row carries the
 * formatted price, the city name and the destination taken from the Price.
 */
internal class CountryPricesMapper(private val interactor: CountrySelectorInteractor) :
    Function<List<Price>, List<CountryItem>> {

    override fun apply(prices: List<Price>): List<CountryItem> {
        val composer = interactor.composer
        val items = ArrayList<CountryItem>(prices.size + 1)
        items.add(composer.createHeader())
        prices.mapTo(items) { price ->
            CityCountryItem(composer.getPriceString(price), composer.getCityName(price), price.destination)
        }
        return items
    }
}
