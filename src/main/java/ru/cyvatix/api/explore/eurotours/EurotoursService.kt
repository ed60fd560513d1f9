package ru.cyvatix.api.explore.eurotours

/**
 * Calls of [EurotoursApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface EurotoursService
