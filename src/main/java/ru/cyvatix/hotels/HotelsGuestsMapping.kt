package ru.cyvatix.hotels

import com.calbelor.sdk.model.params.GuestsData
import ru.cyvatix.core.search.params.Passengers

/**
 * The age a child passenger gets as a hotel guest: the flights search knows no ages, so the one the
 * hotels guests picker gives a newly added kid is used.
 */
private const val CHILD_AGE = 7

/** Infants fly under two years of age. */
private const val INFANT_AGE = 1

/**
 * The flight passengers as hotel guests: the adults, and one kid per child and infant.
 */
fun Passengers.toHotelsGuestData(): GuestsData =
    GuestsData(
        adults = adults,
        kids = List(children) { CHILD_AGE } + List(infants) { INFANT_AGE }
    )
