package ru.cyvatix.api.pricemap

/**
 * The price map service (prices of directions from a city, for the map). The app holds it in its
 * component; it has no calls of its own yet.
 */
interface PriceMapService
