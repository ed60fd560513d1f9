/*
 * Records, in memory only, which triples of two Ints and a BrowserSource have been marked.
 */
package com.calbelor.analytics

import com.calbelor.ui.screen.hotel.browser.BrowserSource
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class UniqueBrowserOfferValue(
        delegate: KeyValueDelegate,
        key: String
) : TypedValue<Unit>(delegate, key, Unit) {

    val offersWithSource = mutableMapOf<Triple<Int, Int, BrowserSource>, Boolean>()

    /**
     * set and get are overridden to do nothing with the delegate, so nothing is written under the
     * key, and the map holds all the state.
     */
    override fun set(value: Unit) = Unit

    override fun get() = Unit

    /**
     * Returns false both for a triple that is absent and for one mapped to false.
     */
    fun contains(triple: Triple<Int, Int, BrowserSource>) = offersWithSource[triple] ?: false
}
