/*
 * Builds the distance filter's view models and applies the user's distance changes to the filter.
 * viewModel merges two sources. One is a combineLatest of the filter stream and the search stream,
 * which yields full Initialized or NotInitialized models. The other is a relay of label-only
 * models emitted while the slider is being dragged. Committing a distance and resetting it both go
 * through setParams. Tracking a distance only touches the relay.
 */
package com.calbelor.ui.screen.filters.distance

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithParams
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.utils.kotlin.title
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.cyvatix.core.R as CR

internal class DistanceFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider,
    private val profilePreferences: ProfilePreferences,
    private val distanceFormatter: DistanceFormatter
) : DistanceFilterContract.Interactor {

    /**
     * Carries only DistanceLabel updates, delivers them only to current subscribers, and does not
     * replay.
     */
    private val viewModelStream: PublishRelay<DistanceFilterViewModel> =
        PublishRelay.create()

    /**
     * Read once at construction, so every method works with this same filter instance.
     */
    private val distanceFilter: DistanceFilter = filters.distanceFilter

    /**
     * Each call builds a new merged observable. combineLatest emits only after both streams have
     * emitted at least once, and then again on every emission from either. The Search value is
     * ignored and only triggers a recompute.
     */
    override fun viewModel(): Observable<DistanceFilterViewModel> {
        return viewModelStream.mergeWith(
            Observable.combineLatest(
                distanceFilter.stream,
                searchRepository.searchStream,
                BiFunction { filter: FilterWithParams<*, *>, _: Search ->
                    if (filter.state == Filter.State.AVAILABLE) {
                        // In the AVAILABLE state both values must be non-null. Otherwise
                        // checkNotNull throws IllegalStateException, which ends this stream with
                        // an error.
                        val params = checkNotNull(distanceFilter.params)
                        val availableDistanceRange = checkNotNull(distanceFilter.availableDistanceRange)
                        // The distance is truncated before formatting, so 2.7 is formatted as 2,
                        // while sliderValue keeps the exact 2.7.
                        DistanceFilterViewModel.Initialized(
                            isEnabled = distanceFilter.isEnabled,
                            distanceLabel = distanceFormatter.formatShortWithFirstKmScaledToMeters(
                                params.distance.toInt(),
                                profilePreferences.unitSystem.get()
                            ),
                            sliderValue = params.distance,
                            sliderRange = availableDistanceRange,
                            targetTitle = params.distanceTarget.title(stringProvider)
                        )
                    } else {
                        // The unit system is read on each emission, so a changed preference shows
                        // up only at the next filter or search emission.
                        val unitSystem = profilePreferences.unitSystem.get()

                        // This branch covers every state other than AVAILABLE. The target title is
                        // always the city-centre string.
                        DistanceFilterViewModel.NotInitialized(
                            // the first unit system is shown in kilometers, the second in miles
                            distanceLabel = when (unitSystem.ordinal) {
                                // The label is the literal "X " followed by the unit symbol.
                                0 -> {
                                    StringBuilder("X ")
                                        .append(
                                            stringProvider.getString(
                                                CR.string.hl_kilometers_symbol
                                            )
                                        )
                                        .toString()
                                }
                                1 -> {
                                    StringBuilder("X ")
                                        .append(
                                            stringProvider.getString(
                                                CR.string.hl_miles_symbol
                                            )
                                        )
                                        .toString()
                                }
                                else -> throw NoWhenBranchMatchedException()
                            },
                            targetTitle = stringProvider.getString(
                                CR.string.hl_poi_city_center
                            )
                        )
                    }
                }
            )
        )
    }

    /**
     * Writes only to the filter. Nothing is pushed to viewModelStream here.
     */
    override fun changeDistance(distance: Double) {
        distanceFilter.setParams(distance)
    }

    /**
     * The distance is truncated before formatting, so 4.9 is labelled as 4. Only the label
     * changes; the filter and the slider model stay the same.
     */
    override fun changeDistanceTracking(distance: Double) {
        viewModelStream.accept(
            DistanceFilterViewModel.DistanceLabel(
                distanceFormatter.formatShortWithFirstKmScaledToMeters(
                    distance.toInt(),
                    profilePreferences.unitSystem.get()
                )
            )
        )
    }

    /**
     * Resets to the range's upper bound, so a range of 0..30 gives 30.0. If the range is null,
     * checkNotNull throws.
     */
    override fun resetDistance() {
        distanceFilter.setParams(checkNotNull(distanceFilter.availableDistanceRange).endInclusive.toDouble())
    }
}
