package com.calbelor.ui.screen.filters.distance.targetpicker

/**
 * The distance target picker's module: its factories (NetworkModule_ProvideTabExploreServiceFactory /
 * NetworkModule_ProvideUnauthorizedInterceptorFactory, classId 1) derive the filters and the sort
 * from the filters repository.
 */
class DistanceTargetPickerModule
