package cyvatix.flights.search.legacymigrationutils

import cyvatix.shared.price.Currency
import cyvatix.shared.price.Price

/**
 * An old-engine price amount as a price in the given currency for passengersCount paying
 * passengers.
 */
fun Number.toPrice(currency: Currency, passengersCount: Int = 1): Price =
    Price(value = toDouble(), currency = currency, units = passengersCount)
