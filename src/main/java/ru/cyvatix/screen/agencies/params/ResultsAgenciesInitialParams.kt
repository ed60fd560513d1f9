/*
 * Opens the agencies screen from search results; Parcelize generates the parcel code for its three
 * values.
 */
package ru.cyvatix.screen.agencies.params

import cyvatix.flights.search.engine.model.SearchSign

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultsAgenciesInitialParams(
    val searchSign: SearchSign,
    val ticketSign: String?,
    val isBaggageFilterEnabled: Boolean
) : AgenciesInitialParams
