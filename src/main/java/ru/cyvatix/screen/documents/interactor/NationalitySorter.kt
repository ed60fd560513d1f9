/*
 * Orders countries for the nationality picker: the current region's country first, then CIS
 * countries if that region is in the CIS, then all others by name.
 */
package ru.cyvatix.screen.documents.interactor

import cyvatix.common.util.LocaleConstants

import io.reactivex.functions.Function

import ru.cyvatix.repositories.countries.Country

class NationalitySorter(private val interactor: DocumentDetailsInteractor) : Function<List<Country>, List<Country>> {
    override fun apply(countries: List<Country>): List<Country> {
        val currentRegion = interactor.localeRepository.getCurrentRegion()
        // CIS countries are ranked up only when the current region itself belongs to the CIS
        val cisCountries = LocaleConstants.Zone.CIS.takeIf { currentRegion in it }.orEmpty()
        // Booleans sort false before true, so descending order lifts matches to the top, and ties
        // fall through to the next key.
        return countries.sortedWith(
            compareByDescending<Country> { country ->
                country.code == currentRegion
            }.thenByDescending { country ->
                country.code in cisCountries
            }.thenBy { country ->
                country.name
            }
        )
    }
}
