package com.calbelor.ui.screen.search.list.card.price

/**
 * Declares no members or bindings.
 */
class PriceFilterCardModule
