package ru.cyvatix.screen.results.viewmodel.providers

/**
 * Provider of the ticket placeholders shown while the results load; the builder makes them from
 * the search's segment count.
 */
class TicketPlaceholderViewModelProvider
