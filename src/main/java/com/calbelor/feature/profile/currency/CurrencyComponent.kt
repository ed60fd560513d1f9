package com.calbelor.feature.profile.currency

/**
 * Component of the currency screen; the profile feature component builds it and hands it to
 * CurrencyFragment.initialComponent.
 */
interface CurrencyComponent {
    fun presenter(): CurrencyPresenter
}
