package com.calbelor.ui.screen.filters.restore

/**
 * Component of the restore-filters row (DaggerRestoreFiltersComponent; the row takes its presenter provider).
 */
interface RestoreFiltersComponent
