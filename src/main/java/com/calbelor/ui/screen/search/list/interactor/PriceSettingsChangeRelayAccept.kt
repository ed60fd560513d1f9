/*
 * An onNext handler that pushes each price-display or unit setting change into the given Unit
 * relay.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.jakewharton.rxrelay2.PublishRelay

class PriceSettingsChangeRelayAccept(private val relay: PublishRelay<Unit>) : (Unit) -> Unit {
    override fun invoke(value: Unit) = relay.accept(value)
}
