package ru.cyvatix.repositories.searching

/**
 * How many tickets with checked baggage are among the 50 and the 25 best rated tickets.
 */
data class PopularBaggageTicketsCount(val amongTop50: Int, val amongTop25: Int)
