package ru.cyvatix.api.explore.promo

/**
 * Calls of [PromoApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface PromoService
