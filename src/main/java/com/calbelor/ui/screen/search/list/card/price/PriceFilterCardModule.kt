package com.calbelor.ui.screen.search.list.card.price

/**
 * Declares no members or bindings.
 */
class PriceFilterCardModule() {

    /** The form TravelApp calls it in; the argument is unused. */
    constructor(unused: Int) : this()
}
