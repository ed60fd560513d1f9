package com.calbelor.ui.screen.filters.sort

/**
 * Component of the sort row (DaggerSortItemComponent; the row takes its presenter provider).
 */
interface SortItemComponent
