/*
 * Computes the state of a hotel screen's best-offer block and publishes it on a relay. The
 * constructor subscribes at once: the search params from the offers repository feed a combined
 * stream of hotel info, filtered offers, the per-night preference, the currency and the search
 * progress. Each emission is mapped by room availability to one of three kinds of model: a
 * not-available model, a live or initial model while a search runs, or a final model with meal and
 * bed upsales. The two upsale flags are mutable and are read only when an emission is mapped. Any
 * exception thrown while mapping becomes a single Error model.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import cyvatix.common.filters.base.Filter
import cyvatix.flights.search.informer.nameWithNumRooms
import com.google.android.gms.ads.nativead.round
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.BedTypeFilter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.kotlin.determineOfferType
import com.calbelor.sdk.kotlin.hasBedUpsale
import com.calbelor.sdk.kotlin.hasRefundableUpsale
import com.calbelor.sdk.kotlin.hasSameBed
import com.calbelor.sdk.kotlin.hasSameUpsaleParams
import com.calbelor.sdk.kotlin.roomPhotoIds
import com.calbelor.sdk.kotlin.sortedByDefault
import com.calbelor.sdk.kotlin.upsaleMeal
import com.calbelor.sdk.kotlin.upsaleOfferWithAnotherBed
import com.calbelor.sdk.kotlin.upsaleOfferWithBetterMealOrRefundable
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel.BestOfferNotAvailable
import com.calbelor.ui.screen.hotel.offers.view.offer.DiscountViewModel
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleViewModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.ui.view.option.toOptionModels
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.HotelNavigation
import timber.log.Timber

/**
 * Holds no state of its own beyond the relay, the subscription and the two upsale flags;
 * everything else comes from the injected repositories and preferences at each emission.
 */
class BestOfferInteractor(
    private val initialData: HotelScreenInitialData,
    private val currencySignFormatter: CurrencySignFormatter,
    private val developerPreferences: DeveloperPreferences,
    private val deviceInfo: DeviceInfo,
    private val filtersRepository: FiltersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val priceFormatter: PriceFormatter,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchProgressBarInteractor: SearchProgressBarInteractor,
    val searchRepository: SearchRepository,
    private val stringProvider: StringProvider,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val flagrAbTestRepository: AbTestRepository,
) {

    /**
     * BehaviorRelay keeps the latest model and replays it to new subscribers, and it never
     * terminates, so stream errors are logged in observeBestOfferModel instead of reaching here.
     */
    val bestOfferModel = BehaviorRelay.create<BestOfferModel>()
    /**
     * Holds the subscription made in observeBestOfferModel; disposing it stops all further updates
     * to bestOfferModel.
     */
    val disposables = CompositeDisposable()

    /**
     * With the experiment flag off, this is always true; with it on, it is false only for the
     * floating-button test state.
     */
    val shouldShowBestOfferButtons: Boolean
        get() = !featureFlagsRepository.isEnabled(FeatureFlag.MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT) ||
            flagrAbTestRepository.getTestState(HotelNavigation) !=
            HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM

    /**
     * With the experiment flag off, this is always false; with it on, it is true for any test
     * state other than DEFAULT_FLOW.
     */
    val useNewOffersButtonName: Boolean
        get() = featureFlagsRepository.isEnabled(FeatureFlag.MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT) &&
            flagrAbTestRepository.getTestState(HotelNavigation) != HotelNavigation.HotelNavigationState.DEFAULT_FLOW

    /**
     * Both upsale flags are read inside the combiner when an emission is mapped, so changing them
     * has no effect until one of the combined sources emits again. When a flag is on but its
     * upsale offer is missing, the combiner throws and the stream yields Error.
     */
    var isMealTypeUpsaleEnabled: Boolean = false
    var isBedTypeUpsaleEnabled: Boolean = false

    init {
        // Subscribing here fills the relay as soon as every source has emitted; a second call to
        // observeBestOfferModel would add a parallel subscription.
        observeBestOfferModel()
    }

    /**
     * If searchParams completes empty, the fallback stream runs with null params, so not-available
     * models then carry no currency sign. Errors are only logged, at warning level.
     */
    fun observeBestOfferModel() {
        hotelOffersRepository.searchParams
            .flatMapObservable { searchParams -> createBestOfferModelObservable(searchParams) }
            .switchIfEmpty(createBestOfferModelObservable(null))
            .subscribeBy(
                onError = Timber::w,
                onNext = bestOfferModel::accept
            )
            .addTo(disposables)
    }

    /**
     * combineLatest waits for every source to emit once; progress starts with 0f so it never holds
     * the first model back. The currency value is ignored in the combiner, but a change to it
     * still re-runs the mapping and reformats prices. After onErrorReturnItem emits Error, the
     * stream completes. distinctUntilChanged drops repeats that are equal to the previous model.
     */
    fun createBestOfferModelObservable(searchParams: SearchParams?): Observable<BestOfferModel> {
        return Observable.combineLatest(
            hotelInfoRepository.hotelInfo,
            hotelOffersRepository.hotelDataWithFilteredOffers,
            profilePreferences.totalPricePerNight.asObservable(),
            profilePreferences.currency.asObservable(),
            searchProgressBarInteractor.progressStream.startWith(0f),
            Function5<HotelInfo, GodHotel, Boolean, String, Float, BestOfferModel> { hotelInfo, hotelDataWithFilteredOffers, perNight, _, progress ->
                val hotel = hotelInfo.hotel
                when (hotelDataWithFilteredOffers.roomsAvailability) {
                    RoomsAvailability.NO_ROOMS -> {
                        // Uses the params this stream was created with, which are null on the
                        // fallback path.
                        createBestOfferNotAvailableModel(hotel, searchParams, BestOfferNotAvailable.Reason.NO_ROOMS)
                    }
                    RoomsAvailability.SOLD_OUT -> {
                        createBestOfferNotAvailableModel(hotel, searchParams, BestOfferNotAvailable.Reason.SOLD_OUT)
                    }
                    RoomsAvailability.UNKNOWN -> {
                        // UNKNOWN availability is reported to the view as the absence of an active
                        // search.
                        createBestOfferNotAvailableModel(hotel, searchParams, BestOfferNotAvailable.Reason.NO_ACTIVE_SEARCH)
                    }
                    // A search is still running. The offers seen so far decide whether a priced
                    // live card or a placeholder is shown.
                    RoomsAvailability.PROGRESS -> {
                        val bestOffer: Proposal? = hotelDataWithFilteredOffers.minPriceOffer
                        // Params of the currently running search, not the ones this stream was created with
                        val searchParams = checkNotNull(searchRepository.searchStream.value).initialData.searchParams

                        // As soon as any offer has arrived, the card switches from the initial
                        // placeholder to a live card priced from that offer.
                        if (bestOffer != null) {
                            BestOfferModel.BestOfferLive(
                                progress = progress,
                                priceGroup = hotel.priceGroup ?: 0,
                                currencySign = currencySignFormatter.getSign(searchParams.additionalData.currency),
                                photo = hotel.photoIds.getOrNull(0),
                                roomPhotos = hotel.roomPhotoIds(bestOffer),
                                propertyViewModel = hotel.propertyType,
                                offerModel = buildOfferModel(
                                    roomData = bestOffer,
                                    searchParams = searchParams,
                                    hotelName = hotel.name,
                                    perNight = perNight,
                                    offers = hotelDataWithFilteredOffers.offers,
                                    discount = null,
                                ),
                                bestOffer = bestOffer,
                                shouldShowBestOfferButtons,
                                useNewOffersButtonName,
                            )
                        } else {
                            // Shown before any offer exists. A missing price group falls back to
                            // 0.
                            BestOfferModel.BestOfferInitial(
                                nightsCount = searchParams.calendarData.nightsCount,
                                perNight = perNight,
                                progress = progress,
                                priceGroup = hotel.priceGroup ?: 0,
                                herdInfo = hotelDataWithFilteredOffers.minPriceOffer?.let {
                                    priceFormatter.format(
                                        price = if (perNight) it.price / searchParams.calendarData.nightsCount else it.price,
                                        searchParams.additionalData.currency
                                    )
                                } ?: "",
                                currencySign = currencySignFormatter.getSign(searchParams.additionalData.currency),
                                shouldShowBestOfferButtons,
                                useNewOffersButtonName,
                            )
                        }
                    }
                    // Results are complete. The cheapest offer must exist, and the search stream
                    // must hold Search.Results; otherwise the cast or the check throws and the
                    // stream yields Error.
                    RoomsAvailability.AVAILABLE -> {
                        val minPriceOffer = checkNotNull(hotelDataWithFilteredOffers.minPriceOffer)
                        val results = searchRepository.searchStream.value as Search.Results
                        val searchInfo = checkNotNull(results.searchInfo)
                        // Params come from the finished search, not from the params this stream
                        // was created with.
                        val searchParams = results.initialData.searchParams
                        val offers = hotelDataWithFilteredOffers.offers
                        val now = System.currentTimeMillis()
                        // Results count as fresh if any offer's gate is still within its TTL, and
                        // a gate without its own TTL uses the general one. For example, with a
                        // timestamp of 1000 and a TTL of 600, a now of 1500 gives 500 < 600, which
                        // is fresh, while a now of 1700 is stale.
                        val hasValidSearchResults = offers.any {
                            val resultsTtl = searchInfo.resultsTtlByGate?.get(it.gate.id) ?: searchInfo.resultsTtl
                            now - searchInfo.searchTimestamp < resultsTtl
                        }
                        // Upsales are shown for fresh results, and also whenever the screen was
                        // opened from search results, even if those results are stale.
                        val shouldShowUpsales = hasValidSearchResults || initialData.source is HotelSource.Results

                        val bestOffer: Proposal
                        val upsaleViewModel: UpsaleViewModel
                        if (shouldShowUpsales) {
                            val upsaleOfferWithMealType = hotelDataWithFilteredOffers.upsaleOfferWithBetterMealOrRefundable()
                            // Yields null when there are no filters or no room amenity group, and
                            // then both checks below are false.
                            val bedTypeFilters = filtersRepository.filters?.roomAmenityFilters?.childFilters?.filterIsInstance<BedTypeFilter>()
                            // True if at least one bed type filter can still be applied.
                            val hasAvailableBedFilters = bedTypeFilters?.let {
                                it.isNotEmpty() && it.any { filter -> filter.state == Filter.State.AVAILABLE }
                            } ?: false
                            // True if the user has already enabled any bed type filter.
                            val hasAppliedBedFilters = bedTypeFilters?.let {
                                it.isNotEmpty() && it.any { filter -> filter.isEnabled }
                            } ?: false
                            // A bed upsale is offered only when bed filters could apply but none
                            // is applied. The offer is found using the adult count.
                            val upsaleOfferWithBedType = if (hasAvailableBedFilters && !hasAppliedBedFilters) {
                                hotelDataWithFilteredOffers.upsaleOfferWithAnotherBed(searchParams.guestsData.adults)
                            } else null
                            // Among the filtered offers, this is the first one in default order
                            // that matches the meal offer's upsale params and the bed offer's bed.
                            // It is null if either offer is missing or nothing matches.
                            val upsaleOfferWithMealAndBedTypes = if (
                                upsaleOfferWithMealType != null &&
                                upsaleOfferWithBedType != null
                            ) {
                                hotelDataWithFilteredOffers.offers
                                    .filter {
                                        it.hasSameUpsaleParams(upsaleOfferWithMealType) &&
                                            it.hasSameBed(upsaleOfferWithBedType)
                                    }
                                    .sortedByDefault(hotelDataWithFilteredOffers.hotel)
                                    .firstOrNull()
                            } else null
                            // The checked upsales decide the offer shown. With both checked, the
                            // combined offer is used. If a required offer is null, the exception
                            // is turned into an Error model downstream.
                            bestOffer = when {
                                isBedTypeUpsaleEnabled && isMealTypeUpsaleEnabled -> {
                                    upsaleOfferWithMealAndBedTypes ?: throw IllegalStateException("Required value was null.")
                                }
                                isBedTypeUpsaleEnabled -> {
                                    upsaleOfferWithBedType ?: throw IllegalStateException("Required value was null.")
                                }
                                isMealTypeUpsaleEnabled -> {
                                    upsaleOfferWithMealType ?: throw IllegalStateException("Required value was null.")
                                }
                                else -> {
                                    minPriceOffer
                                }
                            }
                            // Builds at most two models, meal first and then bed; listOfNotNull
                            // drops whichever upsale offer is absent.
                            val upsaleModels = listOfNotNull(
                                upsaleOfferWithMealType?.let { upgradeOffer ->
                                    val price: Double
                                    val hasRefundableUpsale: Boolean
                                    val mealType: Proposal.MealType
                                    // True when the bed upsale offer already carries the meal
                                    // upsale's params.
                                    val hasSameOffer = upsaleOfferWithBedType != null &&
                                        upsaleOfferWithBedType.hasSameUpsaleParams(upgradeOffer)
                                    // The meal upsale is selectable when the bed upsale is off, or
                                    // when a combined offer exists that differs from the bed offer
                                    // in meal params.
                                    val shouldShowUpsale = !isBedTypeUpsaleEnabled || (
                                        upsaleOfferWithMealAndBedTypes != null && !hasSameOffer
                                        )
                                    // With the bed upsale on, the extra cost is measured against
                                    // the bed offer: a combined price of 150 and a bed offer of
                                    // 120 give 30. Otherwise it is measured against the cheapest
                                    // offer: 130 - 100 = 30.
                                    if (shouldShowUpsale && isBedTypeUpsaleEnabled) {
                                        price = checkNotNull(upsaleOfferWithMealAndBedTypes).price - checkNotNull(upsaleOfferWithBedType).price
                                        hasRefundableUpsale = upsaleOfferWithBedType
                                            .hasRefundableUpsale(upsaleOfferWithMealAndBedTypes)
                                        mealType = upsaleOfferWithBedType.upsaleMeal(upsaleOfferWithMealAndBedTypes)
                                    } else {
                                        price = upgradeOffer.price - minPriceOffer.price
                                        hasRefundableUpsale = minPriceOffer.hasRefundableUpsale(upgradeOffer)
                                        mealType = minPriceOffer.upsaleMeal(upgradeOffer)
                                    }
                                    // Checked when the meal upsale is on, or when the bed upsale
                                    // is on and the bed offer already includes the meal params.
                                    val isShownInOptions = isMealTypeUpsaleEnabled || (isBedTypeUpsaleEnabled && hasSameOffer)
                                    // extraPricePercent is a rounded fraction of the cheapest
                                    // price, not a percentage: 30 / 100 gives 0.3. In per-night
                                    // mode the shown price is divided by the nights, so 30 over 3
                                    // nights shows 10.
                                    UpsaleModel.MealTypeUpsaleModel(
                                        price = priceFormatter.format(
                                            price = if (perNight) price / searchParams.calendarData.nightsCount else price,
                                            searchParams.additionalData.currency
                                        ),
                                        isChecked = isShownInOptions,
                                        isEnabled = shouldShowUpsale,
                                        extraPricePercent = (price / minPriceOffer.price).round(2),
                                        adults = searchParams.guestsData.adults,
                                        kids = searchParams.guestsData.kids.size,
                                        nights = searchParams.calendarData.nightsCount,
                                        mealType = mealType,
                                        refundable = hasRefundableUpsale
                                    )
                                },
                                upsaleOfferWithBedType?.let { upgradeOffer ->
                                    val price: Double
                                    // True when the meal upsale offer already has the same bed as
                                    // this bed offer.
                                    val hasSameOffer = upsaleOfferWithMealType != null &&
                                        upgradeOffer.hasSameBed(upsaleOfferWithMealType)
                                    // With the meal upsale on, the bed upsale is selectable only
                                    // if the combined offer exists and is a bed upgrade over the
                                    // meal offer for this adult count. With the meal upsale off,
                                    // it is always selectable.
                                    val shouldShowUpsale = if (isMealTypeUpsaleEnabled) {
                                        upsaleOfferWithMealAndBedTypes != null && checkNotNull(upsaleOfferWithMealType).hasBedUpsale(upsaleOfferWithMealAndBedTypes, searchParams.guestsData.adults)
                                    } else {
                                        true
                                    }
                                    // The difference is taken against the meal offer when the meal
                                    // upsale is on, and against the cheapest offer otherwise, as
                                    // in the meal branch.
                                    if (shouldShowUpsale && isMealTypeUpsaleEnabled) {
                                        price = checkNotNull(upsaleOfferWithMealAndBedTypes).price - checkNotNull(upsaleOfferWithMealType).price
                                    } else {
                                        price = upgradeOffer.price - minPriceOffer.price
                                    }
                                    // Checked when the bed upsale is on, or when the meal upsale
                                    // is on and the meal offer already has this bed.
                                    val isShownInOptions = isBedTypeUpsaleEnabled || (isMealTypeUpsaleEnabled && hasSameOffer)
                                    // If the offer has no bed type, BedType.UNKNOWN is used.
                                    UpsaleModel.BedTypeUpsaleModel(
                                        isChecked = isShownInOptions,
                                        isEnabled = shouldShowUpsale,
                                        price = priceFormatter.format(
                                            if (perNight) price / searchParams.calendarData.nightsCount else price,
                                            searchParams.additionalData.currency
                                        ),
                                        bedType = upgradeOffer.options.bedType ?: Proposal.BedType.UNKNOWN
                                    )
                                }
                            )
                            // The order of the list (meal, then bed) is the order the view
                            // receives.
                            upsaleViewModel = UpsaleViewModel(upsaleModels)
                        } else {
                            // Without upsales, the cheapest offer is always shown and no upsale is
                            // listed.
                            bestOffer = minPriceOffer
                            upsaleViewModel = UpsaleViewModel(emptyList())
                        }
                        // The discount comes from the cheapest offer even when an upsale offer is
                        // shown. Loading shows only with more than one offer and visible upsales.
                        // The card starts expanded exactly when upsales are hidden. Arrows follow
                        // initialData.isFiltered.
                        BestOfferModel.BestOfferFinal(
                            photo = hotel.photoIds.getOrNull(0),
                            roomPhotos = hotel.roomPhotoIds(bestOffer),
                            propertyViewModel = hotel.propertyType,
                            offerModel = buildOfferModel(
                                roomData = bestOffer,
                                searchParams = searchParams,
                                hotelName = hotel.name,
                                perNight = perNight,
                                offers = hotelDataWithFilteredOffers.offers,
                                discount = minPriceOffer.discount?.run {
                                    // The pre-discount price follows the per-night setting: an
                                    // oldPrice of 300 over 3 nights is shown as 100.
                                    DiscountViewModel(
                                        discountPct = changePercentage,
                                        priceBeforeDiscount = priceFormatter.format(
                                            price = if (perNight) {
                                                oldPrice / searchParams.calendarData.nightsCount
                                            } else {
                                                oldPrice
                                            },
                                            searchParams.additionalData.currency
                                        ),
                                    )
                                }
                            ),
                            upsaleViewModel = upsaleViewModel,
                            shouldShowLoading = hotelDataWithFilteredOffers.offers.size > 1 && shouldShowUpsales,
                            shouldShowUpsales = shouldShowUpsales,
                            expanded = !shouldShowUpsales,
                            searchTimestamp = searchInfo.searchTimestamp,
                            shouldShowArrows = initialData.isFiltered,
                            bestOffer = bestOffer,
                            shouldShowBestOfferButtons,
                            useNewOffersButtonName,
                        )
                    }
                }
            }
        )
            .subscribeOn(rxSchedulers.computation())
            .observeOn(rxSchedulers.computation())
            .doOnError { Timber.w(it) }
            .onErrorReturnItem(BestOfferModel.Error)
            .distinctUntilChanged()
    }

    /**
     * Requires the search stream to hold Search.Results, because the TTL and timestamp are read
     * from it. Otherwise the cast throws, and the caller's stream turns that into Error. This also
     * applies when it is called from the in-progress branch.
     */
    fun buildOfferModel(
        roomData: Proposal,
        searchParams: SearchParams,
        hotelName: String,
        perNight: Boolean,
        offers: List<Proposal>,
        discount: DiscountViewModel?,
    ): OfferModel {
        val nightsCount = searchParams.calendarData.nightsCount
        // A priceBeforeTax of exactly 0.0 is treated as absent, and the taxed price is used
        // instead.
        val basePrice = if (roomData.priceBeforeTax == 0.0) roomData.price else roomData.priceBeforeTax
        val searchInfo = checkNotNull((searchRepository.searchStream.value as Search.Results).searchInfo)

        // id mixes gate and room, for example gate 2 and room 5 give 2 * 37 + 5 = 79.
        // priceBeforeTaxText is always per night, rounded to two places, whatever perNight is: 300
        // over 3 nights gives 100.0. priceBeforeTaxWithSignText is the total. showProviderName is
        // 1 only when available equals 1, and null otherwise. resultsTtl uses the gate's own TTL
        // first.
        return OfferModel(
            id = roomData.gate.id * 37 + roomData.roomId,
            link = roomData.options.hotelWebsite,
            hotelName = hotelName,
            gateName = roomData.gate.name,
            gateId = roomData.gate.id,
            roomId = roomData.roomId,
            roomType = roomData.roomType,
            priceText = priceFormatter.format(
                price = if (perNight) roomData.price / nightsCount else roomData.price,
                currencyCode = searchParams.additionalData.currency,
            ),
            priceWithSignText = priceFormatter.format(
                price = if (perNight) roomData.price / nightsCount else roomData.price,
                currencyCode = searchParams.additionalData.currency,
                addCurrencySign = true,
            ),
            priceBeforeTaxText = priceFormatter.format(
                price = (basePrice / nightsCount).round(2),
                currencyCode = searchParams.additionalData.currency,
                addCurrencySign = true,
            ),
            priceBeforeTaxWithSignText = priceFormatter.format(
                price = basePrice,
                currencyCode = searchParams.additionalData.currency,
                addCurrencySign = true,
            ),
            nightsCount = nightsCount,
            perNight = perNight,
            roomTypeHumanReadable = roomData.nameWithNumRooms(stringProvider),
            showProviderName = if (roomData.options.available == 1) 1 else null,
            options = roomData.options.toOptionModels(
                forceShowBedTypes = developerPreferences.forceShowBedTypes.get(),
                stringProvider = stringProvider,
                offers = offers,
            ),
            discount = discount,
            type = roomData.determineOfferType(),
            searchTimestamp = searchInfo.searchTimestamp,
            adultsCount = searchParams.guestsData.adults,
            kidsCount = searchParams.guestsData.kids.size,
            resultsTtl = searchInfo.resultsTtlByGate?.get(roomData.gate.id)
                ?: searchInfo.resultsTtl,
            mealType = roomData.options.mealType,
            hasRefundableRate = roomData.options.refundable,
            refunds = roomData.refunds,
            isRtl = deviceInfo.isRtl,
        )
    }

    /**
     * Without search params, the currency sign is null. A missing price group becomes 0.
     */
    fun createBestOfferNotAvailableModel(hotel: Hotel, searchParams: SearchParams?, reason: BestOfferNotAvailable.Reason) =
        BestOfferNotAvailable(
            priceGroup = hotel.priceGroup ?: 0,
            currencySign = searchParams?.let { currencySignFormatter.getSign(it.additionalData.currency) },
            reason = reason,
        )
}
