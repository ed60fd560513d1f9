package com.calbelor.ui.screen.filters.distance

/**
 * Component of the distance filter row (DaggerDistanceFilterComponent; the row takes its presenter provider).
 */
interface DistanceFilterComponent
