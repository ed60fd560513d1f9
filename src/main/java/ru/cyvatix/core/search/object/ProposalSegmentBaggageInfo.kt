package ru.cyvatix.core.search.`object`

import java.io.Serializable

/**
 * Baggage of one segment of an offer: the allowance valid for the whole segment (the smallest over
 * its flights, null when unknown) and the allowance of each of its flights.
 */
data class ProposalSegmentBaggageInfo(
    val baggageInfo: BaggageInfo?,
    val flightsBaggageInfo: List<BaggageInfo>?,
) : Serializable
