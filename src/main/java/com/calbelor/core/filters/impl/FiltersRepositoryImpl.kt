/*
 * Keeps the filter and sort state for the current hotel search and turns its results into a
 * filtered, sorted hotel list and a list of prices for the price filter. A single subscription to
 * the search stream drives everything. An Initial search builds fresh FiltersImpl and SortImpl
 * objects and wires several combineLatest pipelines into filterDisposables. Each Results event
 * fills the filters from the hotels' offers. Canceled tears the pipelines down and swaps in new
 * relays. Hotels pass through the private filteredHotelsStream before being sorted. The filter
 * snapshot saved by the previous search is read on Initial and can then be checked, restored or
 * dropped.
 */
package com.calbelor.core.filters.impl

import cyvatix.common.filters.base.Filter
import cyvatix.common.util.SerializableRange
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.applyFilters
import com.calbelor.core.filters.filter.AirConditioningFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.GateNameFilter
import com.calbelor.core.filters.filter.HairdryerFilter
import com.calbelor.core.filters.filter.MealsFilter
import com.calbelor.core.filters.filter.OfficialHotelWebsiteAgencyFilter
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.PriceFilter
import com.calbelor.core.filters.filter.PrivateBathroomFilter
import com.calbelor.core.filters.filter.PrivatePoolFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.RefundableFilter
import com.calbelor.core.filters.filter.SafeFilter
import com.calbelor.core.filters.filter.SmokingAllowedFilter
import com.calbelor.core.filters.filter.TvFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import com.calbelor.core.filters.filter.ViewFilter
import com.calbelor.core.filters.filter.WiFiFilter
import com.calbelor.core.filters.usecase.CheckShouldDowngradeHotelsUseCase
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.DestinationType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.TreeMap

/**
 * All work starts in the init block, so creating the repository subscribes to the search stream at
 * once and keeps that subscription for the repository's whole lifetime.
 */
internal class FiltersRepositoryImpl(
    private val developerPreferences: DeveloperPreferences,
    private val favoritesRepository: FavoritesRepository,
    private val filtersPreferences: FiltersPreferences,
    private val profilePreferences: ProfilePreferences,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val flagrRemoteConfigRepository: HlRemoteConfigRepository,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val checkShouldDowngradeHotels: CheckShouldDowngradeHotelsUseCase
) : FiltersRepository {

    /**
     * Null until the first Initial search and set back to null on Canceled, so callers must handle
     * a missing sort between searches.
     */
    override var sort: SortImpl? = null
        private set

    /**
     * Same lifecycle as sort: built on Initial, filled on each Results event, cleared on Canceled.
     */
    override var filters: FiltersImpl? = null
        private set

    /**
     * Canceled assigns a new relay here, so anyone still subscribed to the old instance gets
     * nothing from later searches and must read this property again.
     */
    override var filteredAndSortedHotelsStream: BehaviorRelay<List<GodHotel>> = BehaviorRelay.create()
        private set

    /**
     * Carries the offer prices of final-result hotels that pass every filter except price. It
     * begins with an empty list, and Canceled also replaces it.
     */
    override var priceFilterDataStream: BehaviorRelay<List<Double>> = BehaviorRelay.create()
        private set

    /**
     * Holds filtered but unsorted hotels and sits between the filtering pipeline and the sorting
     * pipeline, so a sort change can reorder them without filtering again.
     */
    private var filteredHotelsStream: BehaviorRelay<List<GodHotel>> = BehaviorRelay.create()

    /**
     * Owns the pipelines of the current search only. Canceled calls clear(), which disposes them
     * but leaves the container usable for the next Initial search.
     */
    private val filterDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * The filters and sort type saved by the previous search, read once per Initial search. Null
     * or empty means there is nothing to offer for restoring.
     */
    private var previousSearchFiltersSnapshot: Map<String, Any?>? = null

    /**
     * Errors from the search stream are only logged.
     */
    init {
        searchRepository.searchStream
            .subscribeBy(
                onError = Timber::w,
                onNext = { search ->
                    when (search) {
                        is Search.Initial -> {
                            // Each Initial search gets a new FiltersImpl with no selections. It is
                            // stored in the property so the public restore methods can reach it.
                            val filters = FiltersImpl(
                                profilePreferences = profilePreferences,
                                developerPreferences = developerPreferences,
                                remoteConfigRepository = remoteConfigRepository
                            ).also { filters -> this.filters = filters }

                            // The sort is built around the same filters object, which is later
                            // used when restoring a distance sort.
                            val sort = SortImpl(
                                favoritesRepository = favoritesRepository,
                                filters = filters
                            ).also { sort -> this.sort = sort }

                            // Re-filters on every Results event, live or final, and on every
                            // filter change. The map emits the filters object itself, so the
                            // combiner always reads its current children.
                            Observables.combineLatest(
                                searchRepository.searchStream.ofType<Search.Results>(),
                                filters.observe().map { filters }
                            ) { results, filtersGroup ->
                                val destinationData = results.initialData.searchParams.destinationData.takeIf { it.type == DestinationType.HOTEL }
                                // Stays null unless the search destination is a single hotel. In
                                // that case definedHotel is null and the filtered list passes
                                // through unchanged.
                                val definedHotelId = destinationData?.hotelId
                                // Looked up in the unfiltered results, so the hotel can still be
                                // added back after the filters remove it.
                                val definedHotel = results.hotels.find { hotel -> hotel.hotel.id == definedHotelId }
                                // Applies only the child filters. Each time this runs, the result
                                // replaces the previous list in filteredHotelsStream.
                                results.hotels
                                    .applyFilters(filters = filtersGroup.childFilters)
                                    .let { filteredHotels ->
                                        // The searched hotel stays in the list even if the filters drop it
                                        if (definedHotel != null && filteredHotels.find { it.hotel.id == definedHotelId } == null) {
                                            // Appended at the end; its final position comes later
                                            // from the sort pipeline.
                                            filteredHotels + definedHotel
                                        } else {
                                            filteredHotels
                                        }
                                    }
                            }
                                .subscribeOn(rxSchedulers.computation())
                                .subscribeBy(
                                    onError = Timber::w,
                                    onNext = filteredHotelsStream::accept
                                )
                                .addTo(filterDisposables)

                            // skip(1) drops the preference's current value, so only later changes
                            // count. take(1) on final results makes those changes wait until the
                            // first final result exists, and after that each change toggles
                            // notDormitoryFilter.
                            Observables
                                .combineLatest(
                                    profilePreferences.showDormitoryRoomsAndSharedBathrooms.asObservable()
                                        .skip(1),
                                    searchRepository.searchStream
                                        .ofType<Search.Results>()
                                        .filter { it.isFinal }
                                        .take(1)
                                )
                                .subscribeBy(
                                    onError = Timber::w,
                                    onNext = { (showDormitoryRoomsAndSharedBathrooms, _) ->
                                        filters.notDormitoryFilter.isEnabled = !showDormitoryRoomsAndSharedBathrooms
                                    }
                                )
                                .addTo(filterDisposables)

                            // Prices come from every offer of the final-result hotels that pass
                            // all child filters except priceFilter. Leaving the price filter out
                            // keeps its own selection from narrowing the data it shows.
                            Observables.combineLatest(
                                searchRepository.searchStream
                                    .ofType<Search.Results>()
                                    .filter { it.isFinal },
                                filters.observe()
                                    .map { filters.childFilters - filters.priceFilter }
                            ) { results, filterGroups ->
                                results.hotels
                                    .applyFilters(filters = filterGroups)
                                    .flatMap(GodHotel::offers)
                                    .map(Proposal::price)
                            }
                                .startWith(emptyList<Double>())
                                .subscribeOn(rxSchedulers.computation())
                                .subscribeBy(
                                    onError = Timber::w,
                                    onNext = priceFilterDataStream::accept
                                )
                                .addTo(filterDisposables)

                            // The feature flag is read once when this pipeline is subscribed.
                            // sortTypeStream is combined only so that a change of sort type
                            // re-sorts the list; its value is ignored because the comparator is
                            // read from sort.
                            Observables.combineLatest(
                                filteredHotelsStream,
                                Observable.fromCallable { featureFlagsRepository.isEnabled(FeatureFlag.MONETIZATION_HOTELS_DOWNGRADE_SOLD_OUT) },
                                sort.sortTypeStream
                            ) { filteredHotels, isDowngradeEnabled, _ ->
                                // Hotels without rooms are moved to the end when too many of the first ones are unavailable
                                val shouldDowngradeHotels = isDowngradeEnabled && filteredHotels
                                    .map { it.roomsAvailability }
                                    .take(50)
                                    .let { hotelAvailabilityList ->
                                        hotelAvailabilityList.isNotEmpty() &&
                                            hotelAvailabilityList.count {
                                                // Only the first 50 hotels are checked, with integer
                                                // division. For example, 8 unavailable out of 50
                                                // gives 800 / 50 = 16, which is above 15, so hotels
                                                // are downgraded, while 7 gives 14 and they are not.
                                                // The isNotEmpty check prevents a division by zero
                                                // on an empty list.
                                                it == RoomsAvailability.NO_ROOMS || it == RoomsAvailability.SOLD_OUT
                                            } * 100 / hotelAvailabilityList.size > 15
                                    }
                                if (shouldDowngradeHotels) {
                                    val comparator = sort.comparator()
                                    // Both groups are sorted with the same comparator, so
                                    // unavailable hotels keep the chosen order among themselves
                                    // but always follow the available ones.
                                    val (hotelsWithRooms, hotelsWithoutRooms) = filteredHotels.partition {
                                        it.roomsAvailability != RoomsAvailability.NO_ROOMS && it.roomsAvailability != RoomsAvailability.SOLD_OUT
                                    }
                                    hotelsWithRooms.sortedWith(comparator) + hotelsWithoutRooms.sortedWith(comparator)
                                } else {
                                    // Without a downgrade, every filtered hotel is sorted together
                                    // with the current comparator.
                                    filteredHotels.sortedWith(sort.comparator())
                                }
                            }
                                .subscribeOn(rxSchedulers.computation())
                                .subscribeBy(
                                    onError = Timber::w,
                                    onNext = { filteredAndSortedHotelsStream.accept(it) }
                                )
                                .addTo(filterDisposables)

                            // Read before the pipeline below begins writing, so this holds the
                            // previous search's saved state and not the state of this one.
                            previousSearchFiltersSnapshot = filtersPreferences.filtersSnapshot.get()

                            // Saves a new snapshot on every final result, filter change or sort
                            // change. SORT_TYPE is added only when the sort is not in its initial
                            // state, so a default sort is never restored.
                            Observables
                                .combineLatest(
                                    searchRepository.searchStream
                                        .ofType<Search.Results>()
                                        .filter { it.isFinal },
                                    filters.observe(),
                                    sort.sortTypeStream
                                )
                                .map { filters.takeSnapshot() + if (!sort.inInitialState()) mapOf("SORT_TYPE" to sort.type) else emptyMap() }
                                .subscribeBy(
                                    onError = Timber::w,
                                    onNext = filtersPreferences.filtersSnapshot::set
                                )
                                .addTo(filterDisposables)
                        }
                        is Search.Canceled -> {
                            // Stops every pipeline of the finished search before its filters and
                            // relays are dropped.
                            filterDisposables.clear()

                            // Nulling these makes the snapshot methods answer false, or do
                            // nothing, until the next Initial search.
                            filters = null
                            sort = null

                            // New relays drop the last emitted values, so nothing from the
                            // canceled search reaches subscribers of a later one.
                            priceFilterDataStream = BehaviorRelay.create()
                            filteredHotelsStream = BehaviorRelay.create()
                            filteredAndSortedHotelsStream = BehaviorRelay.create()
                        }
                        is Search.Results -> {
                            // Copied into a local val so the null check smart-casts; the property
                            // is a var that Canceled can reset.
                            val filters = filters
                            if (filters != null) {
                                // Each live result fills the filters again from the partial hotel
                                // list.
                                if (!search.isFinal) {
                                    filters.initWithLiveResults(search)
                                } else {
                                    // A final result fills the live-based filters only if no live
                                    // result has done so already.
                                    if (!filters.initializedWithLiveResults.get()) {
                                        filters.initWithLiveResults(search)
                                    }

                                    // One pass over the hotels builds two lists: every offer, and
                                    // every offer paired with its hotel for the filters that need
                                    // hotel data.
                                    val (allHotels, offersForLiveFilters) =
                                        search.hotels.fold(
                                            mutableListOf<Proposal>() to mutableListOf<Pair<Proposal, GodHotel>>(),
                                            { (allHotels, offersForLiveFilters), hotel ->
                                                allHotels.addAll(hotel.offers)
                                                offersForLiveFilters.addAll(hotel.offers.map { proposal -> proposal to hotel })
                                                allHotels to offersForLiveFilters
                                            }
                                        )

                                    filters.agencyFilters.apply {
                                        // A TreeMap keeps exactly one GateNameFilter per gate name
                                        // and orders them by name. Offers from the hotel's own
                                        // website are skipped here.
                                        val gateNameFiltersMap = TreeMap<String, GateNameFilter>()
                                        allHotels
                                            .filterNot { it.options.hotelWebsite }
                                            .forEach { offer ->
                                                val gateName = offer.gate.name
                                                if (!gateNameFiltersMap.containsKey(gateName)) {
                                                    gateNameFiltersMap[gateName] = GateNameFilter(gateName)
                                                }
                                            }
                                        // The official-website filter always comes last, after the
                                        // gate filters in name order.
                                        childFilters = gateNameFiltersMap.values + OfficialHotelWebsiteAgencyFilter(allHotels)
                                        // The agency group is shown only when at least two of its
                                        // children are available. For example, offers from a
                                        // single gate with no hotel-website offers give at most
                                        // one, so the group is NOT_AVAILABLE.
                                        state = if (childFilters.count { it.state == Filter.State.AVAILABLE } >= 2) {
                                            Filter.State.AVAILABLE
                                        } else {
                                            Filter.State.NOT_AVAILABLE
                                        }
                                    }
                                    // A fixed list of five meal types; each filter works out its
                                    // own state from all offers.
                                    filters.mealsFilters.childFilters = listOf(
                                        MealsFilter(Proposal.MealType.ULTRA_ALL_INCLUSIVE, allHotels),
                                        MealsFilter(Proposal.MealType.ALL_INCLUSIVE, allHotels),
                                        MealsFilter(Proposal.MealType.FULL_BOARD, allHotels),
                                        MealsFilter(Proposal.MealType.HALF_BOARD, allHotels),
                                        MealsFilter(Proposal.MealType.BREAKFAST, allHotels)
                                    )
                                    filters.notDormitoryFilter.apply {
                                        // Available when at least one offer is not a dormitory.
                                        // Enabled is taken from the profile preference on every
                                        // final result.
                                        state = if (allHotels.any { it.options.dormitory.not() }) {
                                            Filter.State.AVAILABLE
                                        } else {
                                            Filter.State.NOT_AVAILABLE
                                        }
                                        isEnabled = !filters.profilePreferences.showDormitoryRoomsAndSharedBathrooms.get()
                                    }
                                    filters.notSoldOutFilter.apply {
                                        // Available only if at least one hotel gets a non-zero
                                        // match from this filter.
                                        state = if (search.hotels.any { match(it) != 0.0 }) {
                                            Filter.State.AVAILABLE
                                        } else {
                                            Filter.State.NOT_AVAILABLE
                                        }
                                    }
                                    // Rebuilt on each final result, so earlier payment filter
                                    // instances are replaced.
                                    filters.paymentFilters.childFilters = listOf(
                                        PaymentAtHotelFilter(allHotels),
                                        PaymentNowFilter(allHotels),
                                        RefundableFilter(allHotels)
                                    )
                                    filters.priceFilter.apply {
                                        // Folds all offer prices into their minimum and maximum.
                                        // For example, prices 80, 120 and 95 give 80..120.
                                        val availablePriceRange = allHotels.fold(
                                            Double.MAX_VALUE..Double.MIN_VALUE,
                                            { currentRange, proposal ->
                                                val newStart = currentRange.start.coerceAtMost(proposal.price)
                                                val newEnd = currentRange.endInclusive.coerceAtLeast(proposal.price)
                                                newStart..newEnd
                                            }
                                        )
                                        this.availablePriceRange = availablePriceRange
                                        // The initial params span the whole available range, so
                                        // the reset state of the price filter selects every price.
                                        initialParams = PriceFilter.Params(
                                            priceRange = SerializableRange(availablePriceRange.start, availablePriceRange.endInclusive)
                                        )
                                        // A single distinct price such as 100..100, or no offers
                                        // at all, leaves start not below end, so the filter is
                                        // NOT_AVAILABLE.
                                        state = if (availablePriceRange.start < availablePriceRange.endInclusive) {
                                            Filter.State.AVAILABLE
                                        } else {
                                            Filter.State.NOT_AVAILABLE
                                        }
                                    }
                                    filters.apply {
                                        // Each final property-type filter copies the enabled state
                                        // of its live counterpart. first throws if no live filter
                                        // of that type exists, so the live list must still hold
                                        // all four types when this runs.
                                        propertyTypeFinalFilters.childFilters = listOf(
                                            PropertyTypeFinalFilter.ApartmentFilter(offersForLiveFilters).apply {
                                                isEnabled =
                                                    propertyTypeLiveFilters.childFilters.first { it is PropertyTypeLiveFilter.ApartmentFilter }.isEnabled
                                            },
                                            PropertyTypeFinalFilter.HostelFilter(offersForLiveFilters).apply {
                                                isEnabled =
                                                    propertyTypeLiveFilters.childFilters.first { it is PropertyTypeLiveFilter.HostelFilter }.isEnabled
                                            },
                                            PropertyTypeFinalFilter.HotelFilter(offersForLiveFilters).apply {
                                                isEnabled =
                                                    propertyTypeLiveFilters.childFilters.first { it is PropertyTypeLiveFilter.HotelFilter }.isEnabled
                                            },
                                            PropertyTypeFinalFilter.VillaFilter(offersForLiveFilters).apply {
                                                isEnabled =
                                                    propertyTypeLiveFilters.childFilters.first { it is PropertyTypeLiveFilter.VillaFilter }.isEnabled
                                            }
                                        )
                                        // Emptied only after the copies above, because the final
                                        // filters read the live filters' states first.
                                        propertyTypeLiveFilters.childFilters = emptyList()
                                        // Bed-type filters appear when remote config returns
                                        // exactly "enabled" or when the developer override is on.
                                        val bedTypesEnabled =
                                            remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.HOTELS_BED_TYPES) == "enabled" ||
                                                developerPreferences.forceShowBedTypes.get()
                                        // listOfNotNull drops the two bed-type entries when bed
                                        // types are off.
                                        roomAmenityFilters.childFilters = listOfNotNull(
                                            AirConditioningFilter(offersForLiveFilters),
                                            HairdryerFilter(offersForLiveFilters),
                                            PrivateBathroomFilter(offersForLiveFilters).apply {
                                                // Starts enabled only when the profile hides
                                                // dormitory rooms and shared bathrooms, matching
                                                // notDormitoryFilter.
                                                isEnabled = !profilePreferences.showDormitoryRoomsAndSharedBathrooms.get()
                                            },
                                            if (bedTypesEnabled) DoubleBedFilter(offersForLiveFilters) else null,
                                            if (bedTypesEnabled) TwinBedsFilter(offersForLiveFilters) else null,
                                            PrivatePoolFilter(offersForLiveFilters),
                                            SafeFilter(offersForLiveFilters),
                                            SmokingAllowedFilter(offersForLiveFilters),
                                            TvFilter(offersForLiveFilters),
                                            ViewFilter(offers = offersForLiveFilters),
                                            WiFiFilter(offers = offersForLiveFilters)
                                        )
                                    }
                                }
                            }
                        }
                        // Progress and errors change no filters.
                        else -> Unit
                    }
                }
            )
            .addTo(CompositeDisposable())
    }

    /**
     * False both when there is no snapshot and when the snapshot is an empty map.
     */
    override fun hasPreviousSearchFiltersSnapshot(): Boolean =
        previousSearchFiltersSnapshot?.isNotEmpty() == true

    /**
     * True when the current filters accept the snapshot, or when a sort exists and the snapshot
     * holds a sort type. It is always false without a snapshot.
     */
    override fun canFiltersBeRestoredFromPreviousSearchSnapshot(): Boolean {
        return previousSearchFiltersSnapshot?.let { previousSnapshot ->
            filters?.canBeRestoredFromSnapshot(previousSnapshot) == true
                || sort != null && previousSnapshot.containsKey("SORT_TYPE")
        } ?: false
    }

    /**
     * Does nothing without a snapshot. The snapshot stays in place afterwards; only
     * removePreviousSearchFiltersSnapshot clears it.
     */
    override fun restoreFiltersFromPreviousSearchSnapshot() {
        val filtersSnapshot = previousSearchFiltersSnapshot ?: return
        // Without current filters, which happens after Canceled, the filter part is skipped
        // silently.
        filters?.restoreStateFromSnapshot(filtersSnapshot)
        sort?.run {
            // A missing key, or a value that is not a Sort.Type, leaves the sort unchanged.
            val sortType = filtersSnapshot["SORT_TYPE"] as? Sort.Type
                ?: return@run
            // Inside run, filters resolves to the sort's own non-null filters and not to the
            // nullable repository property. The distance target is set before setType so the
            // distance sort sees it.
            if (sortType is Sort.Type.ByDistance) {
                filters.distanceFilter.setParams(distanceTarget = sortType.distanceTarget)
            }
            setType(sortType)
        }
    }

    /**
     * Clears only the in-memory copy; the value stored in filtersPreferences is left as it is.
     */
    override fun removePreviousSearchFiltersSnapshot() {
        previousSearchFiltersSnapshot = null
    }
}
