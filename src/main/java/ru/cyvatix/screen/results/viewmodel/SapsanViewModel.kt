package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

/**
 * The Sapsan train shown as a card: its ticket, the total price for passengersCount passengers
 * and the carrier.
 */
data class SapsanViewModel(
    val ticketSign: String,
    val price: Long,
    val passengersCount: Int,
    val carrierIata: String
) : ResultItem
