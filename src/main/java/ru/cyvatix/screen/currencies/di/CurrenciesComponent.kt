package ru.cyvatix.screen.currencies.di

import ru.cyvatix.screen.currencies.CurrenciesPresenter

/**
 * The currency picker's graph.
 */
interface CurrenciesComponent {
    /** A new presenter on every call. */
    fun getPresenter(): CurrenciesPresenter
}
