package com.calbelor.core.favorites.feature

/**
 * Whether the favorite hotels are offered.
 */
interface FavoritesFeatureAvailability {
    val isAvailable: Boolean
}
