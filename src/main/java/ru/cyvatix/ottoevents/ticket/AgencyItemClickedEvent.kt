package ru.cyvatix.ottoevents.ticket

/**
 * An agency's buy button was tapped on the agencies screen.
 */
class AgencyItemClickedEvent(
    val gateKey: String,
    val offerKey: String,
    val indexInAgencies: Int,
    val itemInAgencyRow: Int
)
