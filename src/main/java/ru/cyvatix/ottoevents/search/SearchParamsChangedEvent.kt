package ru.cyvatix.ottoevents.search

/**
 * The stored search parameters changed.
 */
class SearchParamsChangedEvent
