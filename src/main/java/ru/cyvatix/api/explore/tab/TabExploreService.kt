package ru.cyvatix.api.explore.tab

/**
 * Calls of [TabExploreApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface TabExploreService
