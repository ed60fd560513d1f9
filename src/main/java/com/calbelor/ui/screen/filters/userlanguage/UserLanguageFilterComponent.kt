package com.calbelor.ui.screen.filters.userlanguage

/**
 * Component of the guest-language filter row (DaggerUserLanguageFilterComponent; the row takes its presenter provider).
 */
interface UserLanguageFilterComponent
