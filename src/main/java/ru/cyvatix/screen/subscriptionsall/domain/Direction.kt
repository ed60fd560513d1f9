/*
 * Data record for one direction offer: route codes and names, price, trip options and dates. Only
 * countryName is mutable; the last three fields have defaults.
 */
package ru.cyvatix.screen.subscriptionsall.domain

data class Direction
constructor(
    val country: String,
    val isDirect: Boolean,
    val price: Long,
    val visaTypes: List<String>?,
    val origin: String,
    val destination: String,
    val destinationName: String?,
    var countryName: String?,
    val tripClass: String?,
    val isTwoWay: Boolean,
    val departDate: String,
    val returnDate: String? = null,
    val isCheapest: Boolean = false,
    val daysCount: Int? = null
) {
}
