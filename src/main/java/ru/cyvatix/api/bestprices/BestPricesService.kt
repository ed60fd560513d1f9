package ru.cyvatix.api.bestprices

/**
 * Calls of [BestPricesApi]. The app holds the service in its component for the explore screens; it has no
 * calls of its own yet.
 */
interface BestPricesService
