package com.calbelor.ui.screen.filters.agencies

/**
 * Component of the agencies filter row (DaggerAgenciesFilterComponent).
 */
interface AgenciesFilterComponent {
    fun presenter(): AgenciesFilterPresenter
}
