package com.calbelor.ui.screen.filters.vibe

/**
 * Component of the vibe filter row (DaggerVibeFilterComponent; the row takes its presenter provider).
 */
interface VibeFilterComponent
