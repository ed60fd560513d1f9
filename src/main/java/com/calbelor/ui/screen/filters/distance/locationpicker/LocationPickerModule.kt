package com.calbelor.ui.screen.filters.distance.locationpicker

/**
 * The location picker's module: its factories (NetworkModule_ProvideRegulaServiceFactory /
 * NetworkModule_ProvideSubscriptionsServiceFactory, classId 1) derive the filters and the sort from
 * the filters repository.
 */
class LocationPickerModule
