package ru.cyvatix.ottoevents.search

/**
 * A search was started from the search form.
 */
class SearchStartedSuccessfullyEvent
