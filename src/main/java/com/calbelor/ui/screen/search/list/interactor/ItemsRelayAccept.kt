/*
 * An onNext handler that publishes each freshly built results item list into the given relay.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.jakewharton.rxrelay2.PublishRelay

class ItemsRelayAccept(private val relay: PublishRelay<List<Any>>) : (List<Any>) -> Unit {
    override fun invoke(value: List<Any>) = relay.accept(value)
}
