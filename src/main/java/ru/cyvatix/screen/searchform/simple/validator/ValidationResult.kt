package ru.cyvatix.screen.searchform.simple.validator

/**
 * Whether a search form can start its search; if not, [errorMessage] says why.
 */
data class ValidationResult(val isValid: Boolean, val errorMessage: String)
