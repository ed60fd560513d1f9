/*
 * Builds the display models for a card that limits search results by distance to one target, and
 * writes chosen distances into the shared distance filter. The init block reads the current search
 * once, picks the target, settles the starting range and distance and pushes a first FullModel
 * into a relay. Later calls push further models into that same relay, which viewModel exposes.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.distance.CardsDistanceTargetSelector
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.filters.kotlin.distanceRangeTo
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.utils.kotlin.cardTitle
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import kotlin.ranges.ClosedFloatingPointRange

class DistanceTargetCardInteractor(
    repository: SearchRepository,
    filtersRepository: FiltersRepository,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider,
    private val distanceFormatter: DistanceFormatter
) : DistanceTargetCardContract.Interactor {

    /**
     * Writes the distance to the filter before computing the flags, so checkEnabled reads the
     * filter params as they are after setParams; the label uses the truncated Int, e.g. 1234.7
     * becomes 1234.
     */
    override fun changeDistance(distance: Double) {
        distanceFilter.setParams(distance, distanceTarget)
        val title = distanceTarget.cardTitle(stringProvider)
        val distanceLabel = distanceFormatter
            .formatShortWithFirstKmScaledToMeters(distance.toInt(), profilePreferences.unitSystem.get())
        val isEnabled = checkEnabled(distance)
        val isDefaultState = checkDefaultState(distance)
        viewModelRelay.accept(
            DistanceTargetCardModel.FullModel(
                availableDistanceRange,
                distance,
                distanceLabel,
                title,
                isEnabled,
                isDefaultState
            )
        )
    }

    /**
     * Leaves the filter untouched and emits only the label and flags, without range or title.
     */
    override fun changeDistanceTracking(distance: Double) {
        val distanceLabel = distanceFormatter
            .formatShortWithFirstKmScaledToMeters(distance.toInt(), profilePreferences.unitSystem.get())
        val isEnabled = checkEnabled(distance)
        val isDefaultState = checkDefaultState(distance)
        viewModelRelay.accept(DistanceTargetCardModel.TrackingModel(isEnabled, isDefaultState, distanceLabel))
    }

    /**
     * checkNotNull throws IllegalStateException during construction if the repository holds no
     * filters.
     */
    private val distanceFilter = checkNotNull(filtersRepository.filters).distanceFilter
    /**
     * Keeps the latest model and replays it to each new subscriber, so a view that attaches after
     * init still gets the initial FullModel.
     */
    private val viewModelRelay = BehaviorRelay.create<DistanceTargetCardModel>()
    /**
     * Both lateinit fields stay unset when the search is not Search.Results; any method that reads
     * them then throws UninitializedPropertyAccessException.
     */
    private lateinit var availableDistanceRange: ClosedFloatingPointRange<Double>
    private lateinit var distanceTarget: DistanceTarget

    init {
        val search = repository.searchStream.value
        if (search is Search.Results) {
            distanceTarget = CardsDistanceTargetSelector().select(
                search.initialData.searchParams.destinationData,
                search.seasonsInCities
            )
            val distanceToSelect =
                if (checkNotNull(distanceFilter.params).distanceTarget == distanceTarget) {
                    availableDistanceRange = checkNotNull(distanceFilter.availableDistanceRange)
                    checkNotNull(distanceFilter.params).distance
                } else {
                    val hotels = search.hotels
                    availableDistanceRange = hotels.distanceRangeTo(distanceTarget)
                    availableDistanceRange.endInclusive
                }

            val title = distanceTarget.cardTitle(stringProvider)
            val distanceLabel = distanceFormatter
                .formatShortWithFirstKmScaledToMeters(distanceToSelect.toInt(), profilePreferences.unitSystem.get())
            val isDefaultState = checkDefaultState(distanceToSelect)
            val isEnabled = checkEnabled(distanceToSelect)
            viewModelRelay.accept(
                DistanceTargetCardModel.FullModel(
                    availableDistanceRange,
                    distanceToSelect,
                    distanceLabel,
                    title,
                    isEnabled,
                    isDefaultState
                )
            )
        }
    }

    /**
     * True when the distance sits at the top of the range; comparing as Float lets values that
     * differ only beyond Float precision count as equal.
     */
    fun checkDefaultState(distanceToSelect: Double) =
        distanceToSelect.toFloat() == availableDistanceRange.endInclusive.toFloat()

    /**
     * For the filter's own target, enabled means the distance differs from the one in the filter
     * params; otherwise it means the distance is below the range end, e.g. 3000.0 in a range
     * ending at 5000.0 is enabled.
     */
    fun checkEnabled(distanceToSelect: Double): Boolean {
        return if (checkNotNull(distanceFilter.params).distanceTarget == distanceTarget) {
            distanceToSelect.toFloat() != checkNotNull(distanceFilter.params).distance.toFloat()
        } else {
            distanceToSelect.toFloat() < availableDistanceRange.endInclusive.toFloat()
        }
    }

    override fun viewModel(): Observable<DistanceTargetCardModel> = viewModelRelay

    /**
     * Selects the range end, so checkDefaultState is true for it, and the model repeats the same
     * range and title as before.
     */
    override fun resetDistance() {
        val availableDistance = availableDistanceRange.endInclusive
        val title = distanceTarget.cardTitle(stringProvider)
        val distanceLabel = distanceFormatter
            .formatShortWithFirstKmScaledToMeters(availableDistance.toInt(), profilePreferences.unitSystem.get())

        val isEnabled = checkEnabled(availableDistance)
        val isDefaultState = checkDefaultState(availableDistance)

        viewModelRelay.accept(
            DistanceTargetCardModel.FullModel(
                availableDistanceRange,
                availableDistance,
                distanceLabel,
                title,
                isEnabled,
                isDefaultState
            )
        )
    }
}
