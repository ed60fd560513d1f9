package com.onesignal

import android.app.Application
import ru.bruimafia.officialtickets.R
import ru.cyvatix.api.minprices.`object`.Price
import ru.cyvatix.screen.airportselector.countryselector.model.HeaderCountryItem
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.utils.PriceUtil

/**
 * App code kept under the OneSignal package name: composes the texts of the country selector's
 * price list (the header row, the price and the city name of each destination). Meant to run off
 * the main thread, since city names are looked up blocking.
 */
class CountrySelectorTextComposer(
    private val application: Application,
    private val blockingPlacesRepository: BlockingPlacesRepository
) {

    /** The title row placed above the cities with prices. */
    fun createHeader(): HeaderCountryItem =
        HeaderCountryItem(application.getString(R.string.country_selector_cheap_cities_header))

    /** The lowest price to the destination in the app currency, e.g. "from 4 500 ₽". */
    fun getPriceString(price: Price): String =
        application.getString(
            R.string.country_selector_price_from,
            PriceUtil.formatPriceWithCurrency(price.value)
        )

    /** Name of the destination city; its IATA code when the places database does not know it. */
    fun getCityName(price: Price): String =
        try {
            blockingPlacesRepository.getCityNameForIataSync(price.destination)
                .takeIf { it.isNotBlank() } ?: price.destination
        } catch (e: RuntimeException) {
            price.destination
        }
}
