package ru.cyvatix.api.blog

/**
 * Calls of [BlogApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface BlogService
