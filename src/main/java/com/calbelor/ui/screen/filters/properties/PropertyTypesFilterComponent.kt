package com.calbelor.ui.screen.filters.properties

/**
 * Component of the property types filter row (DaggerPropertyTypesFilterComponent); the row builds
 * its presenter from the filters component it carries.
 */
interface PropertyTypesFilterComponent
