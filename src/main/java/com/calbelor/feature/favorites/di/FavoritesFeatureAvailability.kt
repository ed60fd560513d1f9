package com.calbelor.feature.favorites.di

import com.ixdelia.utils.BuildInfo

/**
 * Favorites are offered in the hotels app itself, not in the instant app.
 */
class FavoritesFeatureAvailability(
    private val buildInfo: BuildInfo,
) : com.calbelor.core.favorites.feature.FavoritesFeatureAvailability {
    override val isAvailable: Boolean
        get() = !buildInfo.isInstant
}
