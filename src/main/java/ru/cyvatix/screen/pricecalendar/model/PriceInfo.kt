/*
 * Holds a price's display strings and whether it is marked low or default.
 */
package ru.cyvatix.screen.pricecalendar.model

data class PriceInfo(
        val price: String?,
        val priceWithCurrency: String?,
        val priceState: PriceState?
) {
    enum class PriceState {
        DEFAULT, LOW
    }
}
