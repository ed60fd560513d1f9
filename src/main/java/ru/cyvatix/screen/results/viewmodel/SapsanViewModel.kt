package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

/**
 * price is a Long and passengersCount an Int; ticketSign and carrierIata may be null.
 */
data class SapsanViewModel(
    val ticketSign: String?,
    val price: Long,
    val passengersCount: Int,
    val carrierIata: String?
) : ResultItem
