package ru.cyvatix.screen.results.viewmodel.providers

/**
 * Provider of the badge shown on a ticket placeholder while the results load; the builder makes
 * that badge from its string and colour providers.
 */
class BadgePlaceholderViewModelProvider
