package com.calbelor.ui.screen.filters.districts

/**
 * Component of the districts filter row (DaggerDistrictsFilterComponent).
 */
interface DistrictsFilterComponent
