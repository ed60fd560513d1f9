package ru.cyvatix.api.explore.vsepoka

/**
 * Calls of [VsepokaApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface VsepokaService
