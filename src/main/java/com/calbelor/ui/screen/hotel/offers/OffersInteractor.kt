/*
 * Holds the room list's local filters, its grouping and the switch for the search filters, and
 * turns the hotel's offers into room view models. Filter toggles and the switch drive
 * filteredOffersStream. viewModel combines that stream with the grouping, the per-night preference
 * and the caller's expanded room ids, and buildOfferModel builds each offer row. The filter sheet
 * reads and toggles these same filter objects, so its changes reach the list through these
 * streams. findOffer and roomPhotos block until the repository emits, so the presenter calls them
 * on the io scheduler.
 */
package com.calbelor.ui.screen.hotel.offers

import cyvatix.flights.search.informer.nameWithNumRooms
import com.google.android.gms.ads.nativead.round
import com.calbelor.api.model.RoomType
import com.calbelor.sdk.kotlin.determineOfferType
import com.calbelor.sdk.kotlin.roomPhotoIds
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.offers.view.offer.DiscountViewModel
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.room.RoomViewModel
import com.calbelor.ui.view.option.toOptionModels
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferFiltersGroup
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferMealsFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentAtHotelFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentNowFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferRefundableFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersBedTypeFilters
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * The room list's state shared by the list and its filter sheet: the local offer filters, the
 * grouping, and whether the global search filters are ignored. One instance per hotel screen.
 */
class OffersInteractor(
    private val developerPreferences: DeveloperPreferences,
    private val deviceInfo: DeviceInfo,
    private val filtersRepository: FiltersRepository,
    private val hotelAnalyticsData: HotelAnalyticsData,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val initialData: HotelScreenInitialData,
    private val priceFormatter: PriceFormatter,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider,
) {

    /** A Boolean setting whose stream starts with the current value and then emits every change. */
    class Switch(initial: Boolean) {
        /**
         * The relay is created with a default, so it always holds a value and a new subscriber
         * gets the current state first.
         */
        val stream: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(initial)

        var value: Boolean
            get() = stream.value ?: false
            set(value) {
                // Equal values are dropped, so setting the same state twice does not re-run the
                // switchMap in filteredOffersStream.
                if (value != stream.value) stream.accept(value)
            }
    }

    /** When on, the list shows every offer of the hotel instead of those passing the search filters. */
    val disableGlobalFilters = Switch(false)

    val groupSort = OffersGroupSort()

    /**
     * Four meal filters. OfferMealsFilter passes any meal of equal or higher rank, so BREAKFAST
     * also lets richer meals through.
     */
    val mealsFilters: OfferFiltersGroup<OfferMealsFilter> = OfferFiltersGroup(
        listOf(
            Proposal.MealType.BREAKFAST,
            Proposal.MealType.HALF_BOARD,
            Proposal.MealType.FULL_BOARD,
            Proposal.MealType.ALL_INCLUSIVE
        ).map { OfferMealsFilter(it) }
    )

    val paymentFilters: OfferFiltersGroup<OfferFilter> = OfferFiltersGroup(
        listOf(OfferRefundableFilter(), OfferPaymentNowFilter(), OfferPaymentAtHotelFilter())
    )

    val bedTypeFilters = OffersBedTypeFilters(
        listOf(
            OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterDoubleBed(),
            OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterTwinBeds()
        )
    )

    /** The hotel's offers, with or without the search filters, that pass the local filters. */
    val filteredOffersStream: Observable<List<Proposal>> = Observables.combineLatest(
        disableGlobalFilters.stream.switchMap { disabled ->
            if (disabled) {
                // switchMap drops the previous repository stream on each switch change, so only
                // the chosen set of offers feeds the list.
                hotelOffersRepository.hotelDataWithAllOffers
            } else {
                // The merged filter changes only trigger a recount and their values are dropped;
                // each emission re-reads all three groups. combineLatest emits nothing until both
                // the hotel stream and that trigger have emitted at least once.
                hotelOffersRepository.hotelDataWithFilteredOffers
            }
        },
        Observable.merge(mealsFilters.observe(), paymentFilters.observe(), bedTypeFilters.observe())
            .map { Unit }
    ) { hotel, _ ->
        hotel.offers.filter { proposal ->
            mealsFilters.matches(proposal) && paymentFilters.matches(proposal) && bedTypeFilters.matches(proposal)
        }
    }

    /**
     * The rooms of the filtered offers: offers grouped by room type, cheapest first inside a room,
     * rooms ordered by groupSort. A room shows its first VISIBLE_OFFERS_COUNT offers unless its id
     * is in expandedRoomIds.
     */
    fun viewModel(expandedRoomIds: Observable<Set<Int>>): Observable<OffersViewModel> =
        Observables.combineLatest(
            filteredOffersStream,
            hotelOffersRepository.hotelDataWithAllOffers,
            groupSort.sortTypeStream,
            profilePreferences.totalPricePerNight.asObservable(),
            expandedRoomIds
        ) { offers, hotelData, sortType, perNight, expanded ->
            val searchParams = checkNotNull(searchRepository.searchStream.value).initialData.searchParams
            // The search must already exist: checkNotNull throws when searchStream has no value,
            // and that ends this stream with an error.
            val hotel = hotelData.hotel
            // Offers with no room type share the UNKNOWN_ROOM_ID group. groupBy keeps room ids in
            // order of first appearance, and that order settles ties in the sorts below.
            val rooms = offers
                .groupBy { it.roomType?.id ?: UNKNOWN_ROOM_ID }
                .map { (roomId, roomOffers) ->
                    val sortedOffers = roomOffers.sortedBy { it.price }
                    // For example, a room with 5 offers that is not expanded shows its 3 cheapest
                    // and reports hiddenOffersCount 2, which makes the fragment add its footer.
                    val shownOffers = if (roomId in expanded) sortedOffers else sortedOffers.take(VISIBLE_OFFERS_COUNT)
                    // groupBy never yields an empty group, so first() is the room's cheapest
                    // offer; it supplies the room's name and photos.
                    val first = sortedOffers.first()
                    val roomPhotos = hotel.roomPhotoIds(first)
                    val hotelPhoto = hotel.photoIds.getOrNull(0)
                    // Each room is paired with all of its sorted offers, not just the shown ones,
                    // so the sorts below count and price the whole room.
                    RoomViewModel(
                        roomId = roomId,
                        name = first.roomType?.name ?: first.name.orEmpty(),
                        photo = if (hotelPhoto != null || roomPhotos.isNotEmpty()) {
                            // Content is chosen when the hotel has any photo or the cheapest
                            // offer's room has photos; it carries the first room photo and the
                            // number of room photos.
                            RoomPhotoModel.Content(hotel.propertyType, hotelPhoto, roomPhotos.getOrNull(0), roomPhotos.size)
                        } else {
                            RoomPhotoModel.Empty
                        },
                        offers = shownOffers.map { buildOfferModel(it, searchParams, hotel.name, perNight, offers) },
                        hiddenOffersCount = sortedOffers.size - shownOffers.size,
                    ) to sortedOffers
                }
            val sortedRooms = when (sortType) {
                // Rooms with the most offers come first. sortedByDescending is stable, so rooms
                // with equal counts keep their grouped order.
                OffersGroupSort.Type.BY_OFFER_COUNT -> rooms.sortedByDescending { (_, roomOffers) -> roomOffers.size }
                // Counts distinct gate ids: offers from gates 1, 1 and 2 give 2.
                OffersGroupSort.Type.BY_AGENCY_COUNT ->
                    rooms.sortedByDescending { (_, roomOffers) -> roomOffers.distinctBy { it.gate.id }.size }
                // Each pair's offers are sorted by price, so first() is that room's lowest price.
                OffersGroupSort.Type.BY_MIN_PRICE -> rooms.sortedBy { (_, roomOffers) -> roomOffers.first().price }
            }
            // isFiltersInInitialState is true only when the search filters apply and no local
            // filter is enabled; the fragment activates its filters button when it is false.
            OffersViewModel(
                rooms = sortedRooms.map { it.first },
                isFiltersInInitialState = !disableGlobalFilters.value &&
                    (mealsFilters.filters + paymentFilters.filters + bedTypeFilters.filters).none { it.isEnabled() },
                groupByPrice = sortType == OffersGroupSort.Type.BY_MIN_PRICE,
            )
        }

    /** The offer with this list id (gate id * 37 + room id) among the hotel's offers, or null. */
    fun findOffer(offerId: Int): Proposal? =
        hotelOffersRepository.hotelDataWithAllOffers.blockingFirst().offers
            .firstOrNull { it.gate.id * 37 + it.roomId == offerId }

    /** The room type and photos of the room with this id, for the room gallery. */
    fun roomPhotos(roomId: Int): Pair<RoomType?, List<Long>> {
        // blockingFirst waits on the calling thread for the repository's first hotel data.
        val hotelData = hotelOffersRepository.hotelDataWithAllOffers.blockingFirst()
        // Room ids are matched the same way viewModel groups them, so UNKNOWN_ROOM_ID finds an
        // offer without a room type. An id with no match returns no type and no photos, and the
        // presenter then opens the hotel gallery.
        val offer = hotelData.offers.firstOrNull { (it.roomType?.id ?: UNKNOWN_ROOM_ID) == roomId }
            ?: return null to emptyList()
        return offer.roomType to hotelData.hotel.roomPhotoIds(offer)
    }

    /** Turns every local offer filter off and the search filters back on. */
    fun resetFilters() {
        (mealsFilters.filters + paymentFilters.filters + bedTypeFilters.filters)
            .filter { it.isEnabled() }
            .forEach { it.toggle() }
        // Only enabled filters are toggled, because toggle flips the state. Each toggle emits its
        // own change, so the list may recompute once per filter. This assignment emits only if the
        // switch was on.
        disableGlobalFilters.value = false
    }

    /**
     * Builds one offer row. With perNight on, both the price and a discount's old price are
     * divided by nightsCount, which must be above zero.
     */
    private fun buildOfferModel(
        roomData: Proposal,
        searchParams: SearchParams,
        hotelName: String,
        perNight: Boolean,
        offers: List<Proposal>,
    ): OfferModel {
        val nightsCount = searchParams.calendarData.nightsCount
        val currency = searchParams.additionalData.currency
        // A pre-tax price of exactly 0.0 counts as absent, and the full price is used instead.
        val basePrice = if (roomData.priceBeforeTax == 0.0) roomData.price else roomData.priceBeforeTax
        // searchStream must hold Search.Results with a searchInfo; any other state throws from the
        // cast or from checkNotNull.
        val searchInfo = checkNotNull((searchRepository.searchStream.value as Search.Results).searchInfo)
        // For example, 300.0 for 3 nights gives 100.0 per night.
        val price = if (perNight) roomData.price / nightsCount else roomData.price
        // The row id is gate id * 37 + room id, so gate 2 and room 5 give 79, and findOffer uses
        // the same formula to find the offer again. priceBeforeTaxText is always per night: a base
        // of 250.0 over 3 nights is 83.33… before round(2). resultsTtl falls back to the
        // search-wide TTL when the gate has no TTL of its own.
        return OfferModel(
            id = roomData.gate.id * 37 + roomData.roomId,
            link = roomData.options.hotelWebsite,
            hotelName = hotelName,
            gateName = roomData.gate.name,
            gateId = roomData.gate.id,
            roomId = roomData.roomId,
            roomType = roomData.roomType,
            priceText = priceFormatter.format(price = price, currencyCode = currency),
            priceWithSignText = priceFormatter.format(price = price, currencyCode = currency),
            priceBeforeTaxText = priceFormatter.format(price = (basePrice / nightsCount).round(2), currencyCode = currency),
            priceBeforeTaxWithSignText = priceFormatter.format(price = basePrice, currencyCode = currency),
            nightsCount = nightsCount,
            perNight = perNight,
            roomTypeHumanReadable = roomData.nameWithNumRooms(stringProvider),
            showProviderName = if (roomData.options.available == 1) 1 else null,
            options = roomData.options.toOptionModels(
                forceShowBedTypes = developerPreferences.forceShowBedTypes.get(),
                stringProvider = stringProvider,
                offers = offers,
            ),
            discount = roomData.discount?.run {
                DiscountViewModel(
                    discountPct = changePercentage,
                    priceBeforeDiscount = priceFormatter.format(
                        price = if (perNight) oldPrice / nightsCount else oldPrice,
                        currencyCode = currency
                    ),
                )
            },
            type = roomData.determineOfferType(),
            searchTimestamp = searchInfo.searchTimestamp,
            adultsCount = searchParams.guestsData.adults,
            kidsCount = searchParams.guestsData.kids.size,
            resultsTtl = searchInfo.resultsTtlByGate?.get(roomData.gate.id) ?: searchInfo.resultsTtl,
            mealType = roomData.options.mealType,
            hasRefundableRate = roomData.options.refundable,
            refunds = roomData.refunds,
            isRtl = deviceInfo.isRtl,
        )
    }

    private companion object {
        const val VISIBLE_OFFERS_COUNT = 3
        /**
         * Key of the group of offers that have no room type; both viewModel and roomPhotos use it.
         */
        const val UNKNOWN_ROOM_ID = -1
    }
}
