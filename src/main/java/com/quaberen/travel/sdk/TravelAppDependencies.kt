package com.quaberen.travel.sdk

internal object TravelAppDependencies : () -> MutableList<TravelFeatureDependenciesProvider> {

    /**
     * Builds a new list on each call, so callers may safely add entries.
     */
    override fun invoke(): MutableList<TravelFeatureDependenciesProvider> {
        return mutableListOf(
            TravelFeatureDependenciesProvider,
        )
    }

}

/**
 * The dependencies TravelApp hands to the feature components, a new list each call.
 */
internal fun travelAppDependencies(): MutableList<TravelFeatureDependenciesProvider> = TravelAppDependencies()
