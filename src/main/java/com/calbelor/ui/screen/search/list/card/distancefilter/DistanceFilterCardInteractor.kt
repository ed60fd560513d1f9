/*
 * Turns the repository's distance filter into card models and applies distance edits to it.
 * viewModel merges full models, rebuilt on every emission of the filter stream, with short-lived
 * models that the edit methods push into a relay. changeDistance writes the requested radius, or,
 * when no listed hotel lies inside it, snaps to the nearest hotel and announces that adjustment
 * first. The filter is read once at construction, so the repository must already hold filters by
 * then.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.filters.kotlin.distanceRangeTo
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.ui.utils.kotlin.cardTitle
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable

class DistanceFilterCardInteractor(
    private val filtersRepository: FiltersRepository,
    private val distanceFormatter: DistanceFormatter,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider
) : DistanceFilterCardContract.Interactor {

    /**
     * checkNotNull throws at construction if the repository has no filters yet; this one filter
     * instance is used for the interactor's whole lifetime.
     */
    private val distanceFilter = checkNotNull(filtersRepository.filters).distanceFilter
    /**
     * Holds the latest tracking, adjustment or pushed full model so that viewModel can tell
     * whether a cached value must be skipped.
     */
    private val viewModelRelay = BehaviorRelay.create<DistanceFilterCardModel>()

    override fun viewModel(): Observable<DistanceFilterCardModel> {
        val filterChanges = distanceFilter.stream
            .map { toFullViewModel(distanceFilter) }
        // Skip the relay's cached value so only new updates are merged in
        val relayChanges: Observable<DistanceFilterCardModel> =
            if (viewModelRelay.hasValue()) viewModelRelay.skip(1) else viewModelRelay
        // The card gets whichever model arrived last from either source, so a relay model stays
        // shown until the filter stream or the relay emits again.
        return filterChanges
            .mergeWith(relayChanges)
    }

    override fun changeDistance(distance: Double) {
        val distanceTarget = checkNotNull(distanceFilter.params).distanceTarget
        val filteredGodHotels = checkNotNull(filtersRepository.filteredAndSortedHotelsStream.value)
        // A hotel whose distance to the target is null counts as outside the radius.
        val hasHotelsInsideRadius = filteredGodHotels
            .any { distanceTarget.distanceTo(it.hotel)?.let { it <= distance } == true }
        // No hotel within the chosen radius: widen it up to the nearest hotel
        if (filteredGodHotels.isNotEmpty() && !hasHotelsInsideRadius) {
            // Takes the start of the hotels' distance range to the target, capped by the filter's
            // maximum; for example, a start of 2400 with a range ending at 2000 gives 2000, and
            // with a range ending at 5000 gives 2400.
            val adjustedDistance = minOf(
                filteredGodHotels.distanceRangeTo(checkNotNull(distanceFilter.params).distanceTarget).start,
                checkNotNull(distanceFilter.availableDistanceRange).endInclusive
            )
            viewModelRelay.accept(
                DistanceFilterCardModel.Adjustment(
                    distance = distanceFormatter.formatShortWithFirstKmScaledToMeters(
                        distance = adjustedDistance.toInt(),
                        unitSystem = profilePreferences.unitSystem.get()
                    )
                )
            )
            // When the snapped value equals the current distance, a FullModel is pushed right
            // after the Adjustment, so the card gets the full values back through the relay as
            // well.
            if (adjustedDistance == checkNotNull(distanceFilter.params).distance) {
                viewModelRelay.accept(toFullViewModel(distanceFilter))
            }
            distanceFilter.setParams(adjustedDistance)
        } else {
            distanceFilter.setParams(distance)
        }
    }

    override fun changeDistanceTracking(distance: Double) {
        val trackingModel = DistanceFilterCardModel.TrackingModel(
            distanceLabel = distanceFormatter.formatShortWithFirstKmScaledToMeters(
                distance = distance.toInt(),
                unitSystem = profilePreferences.unitSystem.get()
            )
        )
        // Only the relay sees this value; the filter's params stay unchanged.
        viewModelRelay.accept(trackingModel)
    }

    override fun resetDistanceFilter() {
        distanceFilter.reset()
    }

    /**
     * Every checkNotNull here throws if the filter has no params or no available range, so the
     * caller must only invoke this once the filter is set up.
     */
    fun toFullViewModel(distanceFilter: DistanceFilter): DistanceFilterCardModel {
        return DistanceFilterCardModel.FullModel(
            availableDistanceRange = checkNotNull(distanceFilter.availableDistanceRange),
            distance = checkNotNull(distanceFilter.params).distance,
            targetTitle = checkNotNull(distanceFilter.params).distanceTarget.cardTitle(stringProvider),
            isEnabled = distanceFilter.isEnabled,
            distanceLabel = distanceFormatter.formatShortWithFirstKmScaledToMeters(
                distance = checkNotNull(distanceFilter.params).distance.toInt(),
                unitSystem = profilePreferences.unitSystem.get()
            )
        )
    }
}
