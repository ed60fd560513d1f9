package ru.cyvatix.api.explore.weekends

/**
 * Calls of [WeekendsApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface WeekendsService
