/*
 * Holds one string, origin, compared and hashed by value.
 */
package cyvatix.flights.search.engine.model

data class PaymentMethod(
    val origin: String
)
