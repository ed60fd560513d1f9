package ru.cyvatix.api.explore.events

/**
 * Calls of [EventsApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface EventsService
