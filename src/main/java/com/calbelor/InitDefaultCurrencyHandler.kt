/*
 * Stores the code of the first loaded currency as the profile currency, but only when neither a
 * currency nor search params have been set yet.
 */
package com.calbelor

import com.calbelor.api.model.Currency

class InitDefaultCurrencyHandler(
    private val delegate: CalbelorActivityDelegate
) : (List<Currency>) -> Unit {
    override fun invoke(currencies: List<Currency>) {
        if (
            !delegate.profilePreferences.currency.isSet
            && !delegate.searchPreferences.searchParams.isSet
        ) {
            delegate.profilePreferences.currency.set(currencies.first().code)
        }
    }
}
