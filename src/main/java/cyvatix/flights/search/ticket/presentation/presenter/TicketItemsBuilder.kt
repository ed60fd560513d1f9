/*
 * Turns the ticket returned by getTicket() into the adapter items of a ticket details screen: a
 * price block, baggage upsell, charter and downgraded-gate notices, itinerary cards, travel
 * restrictions, a direct-flight schedule, upsales and a visa warning. Each public builder works on
 * its own and calls getTicket() again instead of caching, so callers may build items in any order
 * and each call sees the ticket as it is at that moment. Settings from outside the ticket come
 * from the search params of ticketDataProvider, the global AppComponent per-passenger price flag,
 * the app currency preference and an A/B test state. Several builders return null when their item
 * has nothing to show. Some throw on step, hint or restriction shapes they do not map.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.common.util.isNotNullNorEmpty
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.domain.model.DestinationRestriction
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment.SegmentStep
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment.SegmentStep.Transfer.Hint
import cyvatix.flights.search.ticket.domain.model.Restriction
import cyvatix.flights.search.ticket.domain.model.TicketBaggage
import cyvatix.flights.search.ticket.domain.model.TicketBaggageUpsell
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule
import cyvatix.flights.search.ticket.domain.model.TicketOffer
import cyvatix.flights.search.ticket.domain.model.TicketTravelRestrictions.Companion.hasForbidden
import cyvatix.flights.search.ticket.domain.model.TicketTravelRestrictions.Companion.id
import cyvatix.flights.search.ticket.features.baggage.domain.TicketBaggageUpsellInteractor
import cyvatix.flights.search.ticket.features.downgrade.GetCheapestDowngradedOfferUseCase
import cyvatix.flights.search.ticket.features.downgrade.IsSelectedOfferFromDowngradedGateUseCase
import cyvatix.flights.search.ticket.features.itinerary.domain.usecase.ExtractTransferHintsUseCase
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketItineraryMapper
import cyvatix.flights.search.ticket.features.schedule.mapper.TicketScheduleMapper
import cyvatix.flights.search.ticket.features.subscribe.TicketSubscribeInteractor
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketBaggageUpsellItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketCharterItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketDowngradedGateItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketPriceInfoItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketRestrictionsItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentFlightItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentLayoverItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentScheduleItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentTitleItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketUpsalesItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketVisaWarningItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider.DowngradedGateItemProvider
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider.TicketRestrictionsItemProvider
import cyvatix.flights.search.ticket.presentation.mapper.TicketUpsaleItemMapper
import cyvatix.flights.search.ticket.presentation.util.TicketPriceFormatter
import cyvatix.shared.price.Price
import cyvatix.shared.travelrestrictions.informerview.RestrictionId
import cyvatix.shared.travelrestrictions.informerview.RestrictionViewState
import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.zzbsv
import com.google.android.gms.internal.ads.zzef
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import kotlin.math.abs
import kotlin.math.roundToInt
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.abtests.SerpTravelRestrictions
import ru.cyvatix.core.R
import ru.cyvatix.core.search.`object`.FlightMeta
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.utils.PriceUtil

/**
 * Holds only injected collaborators and no mutable state of its own. getTicket is invoked like a
 * function on every use. Some collaborators are reached through a field plus a cast, such as
 * baggageInteractor.zza to BaggageInfoRepository.
 */
class TicketItemsBuilder(
    val baggageFormatter: zzbsv,
    val baggageInteractor: zzef,
    val baggageUpsellInteractor: TicketBaggageUpsellInteractor,
    val itineraryMapper: TicketItineraryMapper,
    val ticketUpsaleMapper: TicketUpsaleItemMapper,
    val subscribeInteractor: TicketSubscribeInteractor,
    val mediaBannerRepository: MediaBannerRepository,
    val ticketDataProvider: TicketDataProvider,
    val scheduleMapper: TicketScheduleMapper,
    val priceFormatter: TicketPriceFormatter,
    val downgradedGateItemProvider: DowngradedGateItemProvider,
    val restrictionsItemProvider: TicketRestrictionsItemProvider,
    val devSettings: DevSettings,
    val getTicket: zzael,
    val extractTransferHints: ExtractTransferHintsUseCase
) {

    /**
     * Parameter names differ from the item fields they fill: isPriceVisible becomes isActual,
     * isNotFakeOffer becomes hasOffer and isHighlighted becomes disappearedFromResults. The agency
     * comes from the selected offer, and isSingleOffer is true only when the ticket has exactly
     * one offer.
     */
    fun priceItem(
        isPriceVisible: Boolean = true,
        isHighlighted: Boolean = false,
        isNotFakeOffer: Boolean = true
    ): TicketPriceInfoItem {
        // priceString is null when the total price is zero or below; see formattedTotalPrice.
        return TicketPriceInfoItem(
            priceString = formattedTotalPrice,
            // a price shown per passenger (the formatter follows the setting) is labelled for one
            passengersCount = if (AppComponent.appComponent.isPricePerPassengerEnabled()) 1 else ticketDataProvider.searchParams().passengers.passengersCount,
            agency = getTicket().selectedOffer.gateInfo.name,
            isSingleOffer = getTicket().allOffers.size == 1,
            isActual = isPriceVisible,
            hasOffer = isNotFakeOffer,
            disappearedFromResults = isHighlighted
        )
    }

    /**
     * Returns null when baggage info is unavailable, when the upsell interactor has no main offer,
     * or when the selected offer's baggage is Unavailable or null. Otherwise it pairs what the
     * selected offer includes with whether extra baggage can be bought, is already added, or is
     * not offered.
     */
    fun baggageUpsellItem(): TicketBaggageUpsellItem? {
        // Without baggage info no item is built at all.
        if (!(baggageInteractor.zza as BaggageInfoRepository).isBaggageInfoAvailable()) return null

        // The shown baggage state comes from the ticket's selected offer. The upsell decision
        // below compares the upsell interactor's own main and baggage offers instead.
        val baggage = getTicket().selectedOffer.baggage
        val mainOffer = baggageUpsellInteractor.getTicket().mainOffer ?: return null
        val baggageOffer = baggageUpsellInteractor.getTicket().baggageOffer
        // Branch order matters here. A main offer whose baggage is anything but NotIncluded, or a
        // missing baggage offer, makes the upsell Unavailable even when upsell is enabled. Only
        // after that check does isUpsellEnabled give Added.
        val upsell = when {
            mainOffer.baggage !is TicketBaggage.NotIncluded ||
                baggageOffer == null -> TicketBaggageUpsell.Unavailable

            baggageUpsellInteractor.isUpsellEnabled -> TicketBaggageUpsell.Added

            else -> {
                // The extra price is the baggage offer minus the main offer, so 120 minus 100
                // gives 20. It is not clamped, and a cheaper baggage offer gives a negative value.
                val extraPrice = baggageOffer.unifiedPrice.minus(mainOffer.unifiedPrice)
                TicketBaggageUpsell.Available(extraPrice)
            }
        }

        val baggageState = when (baggage) {
            is TicketBaggage.Included -> {
                val weight = baggage.baggage.weight
                // A missing or zero weight falls back to a plural bag count. For example, count 1
                // with no weight uses the one-bag plural form.
                val description = if (weight != null && weight > 0) {
                    // Weight is rounded to whole kilograms and is prefixed by the count only for
                    // two or more bags. Count 2 with 23.4 gives "2 × 23"; count 1 with 23.6 gives
                    // "24".
                    val kgFormatted = if (baggage.baggage.count >= 2) {
                        "${baggage.baggage.count} × ${weight.roundToInt()}"
                    } else {
                        weight.roundToInt().toString()
                    }
                    (baggageFormatter.zza as StringProvider).getString(
                        R.string.ticket_details_baggage_upsell_description_kg_per_person,
                        kgFormatted
                    )
                } else {
                    (baggageFormatter.zza as StringProvider).getQuantityString(
                        R.plurals.ticket_details_baggage_upsell_description_bags_per_person,
                        baggage.baggage.count,
                        baggage.baggage.count
                    )
                }
                TicketBaggageUpsellItem.BaggageState.Included(
                    description = description
                )
            }
            is TicketBaggage.NotIncluded -> {
                TicketBaggageUpsellItem.BaggageState.NotIncluded
            }
            is TicketBaggage.Unavailable, null -> return null
        }

        // Both Added and NotAdded are kinds of Available for the view; only an Unavailable upsell
        // becomes NotAvailable.
        val upsellState = when (upsell) {
            is TicketBaggageUpsell.Added -> {
                TicketBaggageUpsellItem.UpsellState.Available.Added
            }
            is TicketBaggageUpsell.Available -> {
                val extraPrice = upsell.extraPrice
                // Zero and positive differences get a "+". Negative ones get no sign here and are
                // left to priceFormatter as it formats them. For example, 20 gives "+" followed by
                // the formatted 20.
                val sign = (if (extraPrice.value >= 0) "+" else null) ?: ""
                val price = priceFormatter.format(extraPrice)
                TicketBaggageUpsellItem.UpsellState.Available.NotAdded(
                    extraPriceString = sign + price
                )
            }
            is TicketBaggageUpsell.Unavailable -> TicketBaggageUpsellItem.UpsellState.NotAvailable
        }

        return TicketBaggageUpsellItem(
            baggageState = baggageState,
            upsellState = upsellState
        )
    }

    /**
     * Returns the TicketCharterItem object itself when the selected offer is a charter or the dev
     * setting forces the warning for every ticket; otherwise it returns null.
     */
    fun charterItem(): TicketCharterItem? {
        return TicketCharterItem.takeIf {
            getTicket().selectedOffer.isCharter ||
                devSettings.showCharterWarningForEveryTicket.get()
        }
    }

    /**
     * Yields one of three results: an Offer pointing at a cheaper offer from a downgraded gate, a
     * Warning when the selected offer itself comes from a downgraded gate, or null. An offer is
     * suggested only when it is strictly cheaper than the selected one.
     */
    fun downgradedGateItem(): TicketDowngradedGateItem? {
        return downgradedGateItemProvider.run {
            val isSelectedFromDowngradedGate =
                getOverriddenDowngradedOffer.zzb as IsSelectedOfferFromDowngradedGateUseCase
            // When the selected offer already comes from a downgraded gate, no alternative is
            // searched, and the method can only end in the Warning branch below.
            val overriddenDowngradedOffer = if (isSelectedFromDowngradedGate.invoke()) {
                null
            } else {
                val getCheapestDowngradedOffer = getOverriddenDowngradedOffer.zza as GetCheapestDowngradedOfferUseCase
                // Null gate options give no alternative. Otherwise an offer is kept only if its
                // gate id is listed. The list is narrowed to included-baggage offers when the
                // ticket has baggage selected, and the cheapest by unifiedPrice wins. minByOrNull
                // gives null if nothing remains.
                getCheapestDowngradedOffer.getGatesDowngradeOptions.invoke()?.gates?.let { gates ->
                    val isBaggageSelected = getCheapestDowngradedOffer.getTicket.invoke().isBaggageSelected()
                    getCheapestDowngradedOffer.getTicket.invoke().allOffers
                        .filter { it.gateInfo.id in gates }
                        .let { offers ->
                            if (isBaggageSelected) offers.filter { it.baggage is TicketBaggage.Included } else offers
                        }
                        .minByOrNull { it.unifiedPrice }
                }
            }

            // A local helper, so the comparison and the shown price use the same unifiedPrice.
            fun gatePrice(gate: TicketOffer) = gate.unifiedPrice

            // The comparison is strict. A selected price of 150 against a cheapest downgraded
            // price of 130 gives an Offer, while 150 against 150 falls through to the Warning
            // check.
            overriddenDowngradedOffer?.takeIf {
                gatePrice(it) < getTicket().selectedOffer.unifiedPrice
            }?.let { offer ->
                TicketDowngradedGateItem.Offer(
                    offerCode = offer.offerCode,
                    price = priceFormatter.format(gatePrice(offer)),
                    carrierIata = getCarrierIata(offer),
                    carrierName = offer.gateInfo.name
                )
            } ?: if (isSelectedOfferFromDowngradedGate()) {
                // Reached when there is no cheaper offer. The provider's
                // isSelectedOfferFromDowngradedGate() decides whether a Warning naming the
                // selected offer's carrier is shown.
                getTicket().selectedOffer.let { offer ->
                    TicketDowngradedGateItem.Warning(
                        carrierIata = getCarrierIata(offer),
                        carrierName = offer.gateInfo.name
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Non-positive prices map to null instead of a formatted zero, so a value of 0 leaves
     * priceItem without a price string.
     */
    val formattedTotalPrice: String?
        get() = getTicket().selectedOffer.unifiedPrice.takeIf { it.value > 0 }
            ?.let(priceFormatter::format)

    /**
     * For each segment in order, emits a title item followed by one item per step, then flattens
     * everything into one list. A segment of Flight, Transfer, Flight gives: title, a HEADER
     * flight card, a layover, and a FOOTER flight card.
     */
    fun itineraryItems(): List<TicketItem> {
        val itinerary = getTicket().itinerary
        return itinerary.mapIndexed { i, segment ->
            val departureCity = (segment.steps.first() as SegmentStep.Flight).origin
            val arrivalCity = (segment.steps.last() as SegmentStep.Flight).destination
            // Time in the way sums all steps, transfers included. Flights of 90 and 60 minutes
            // with a 45-minute layover give 195.
            val duration = segment.steps.map { it.duration }.fold(Duration.ZERO) { acc, duration -> acc + duration }

            val titleItem = TicketSegmentTitleItem(
                departureCityName = departureCity.city.name.default.orEmpty(),
                arrivalCityName = arrivalCity.city.name.default.orEmpty(),
                timeInTheWay = duration.toMinutes().toInt()
            )

            // The number of flights in the segment decides each flight card's position type.
            val segmentFlightCount = segment.steps.count { it is SegmentStep.Flight }
            // Holds each transfer's hints in step order. The k-th entry is read both by the
            // layover item of the k-th transfer and by the flights on either side of it.
            val transferHintLists = segment.steps.filterIsInstance<SegmentStep.Transfer>()
                .map { it.hints }

            // Flights and transfers are counted separately: a flight looks at the transfers around it.
            var flightIndex = 0
            // Advanced only when a Transfer step is mapped, so it stays aligned with
            // transferHintLists.
            var transferHintIndex = 0
            val segmentFlightItems: List<TicketItem> = segment.steps.map { step ->
                when (step) {
                    is SegmentStep.Flight -> {
                        // The transfer before this flight is entry flightIndex - 1 and the one
                        // after it is entry flightIndex; each falls back to an empty list at the
                        // ends of the segment. With flights 0, 1, 2 and transfers 0, 1, flight 1
                        // reads transfer 0 as current and transfer 1 as next. This pairing relies
                        // on flights and transfers alternating.
                        val currentTransferHint: List<Hint> = transferHintLists
                            .takeIf { flightIndex > 0 }
                            ?.get(flightIndex - 1)
                            .orEmpty()
                        val nextTransferHint: List<Hint> = transferHintLists
                            .takeIf { flightIndex < transferHintLists.size }
                            ?.get(flightIndex)
                            .orEmpty()
                        // Post-increment: this card keeps the old index, and the next flight gets
                        // the following one.
                        val flightIndexInSegment = flightIndex++
                        val flightMapper = itineraryMapper.flightMapper
                        // An airport change on the transfer before or after this flight marks the
                        // card's initial or final airport as changed.
                        val isInitialAirportChanged = currentTransferHint
                            .any { it is Hint.AirportChangingTransferHint }
                        val isFinalAirportChanged = nextTransferHint
                            .any { it is Hint.AirportChangingTransferHint }

                        // FlightMeta bundles the number, the carrier IATA code and the vehicle
                        // type. Its number is also used for the visibility check below.
                        val flightMeta = FlightMeta(step.number, step.carrier.iata, step.vehicleType)
                        val carrier = step.carrier
                        val durationMinutes = step.duration.toMinutes().toInt()
                        val origin = step.origin
                        val originAirportName = origin.name.default.orEmpty()
                        val originCityName = origin.city.name.default.orEmpty()
                        // Dates and times are formatted with the ISO formatters, not with a
                        // locale-dependent pattern.
                        val departureDate = step.departureDateTime.toLocalDate().format(DateTimeFormatter.ISO_DATE)
                        val departureTime = step.departureDateTime.toLocalTime().format(DateTimeFormatter.ISO_TIME)
                        val destination = step.destination
                        val destinationAirportName = destination.name.default.orEmpty()
                        val destinationCityName = destination.city.name.default.orEmpty()
                        val arrivalDate = step.arrivalDateTime.toLocalDate().format(DateTimeFormatter.ISO_DATE)
                        val arrivalTime = step.arrivalDateTime.toLocalTime().format(DateTimeFormatter.ISO_TIME)
                        val flightNumber = flightMeta.number
                        // The flight number is shown only when the app type is not SDK, the
                        // vehicle is a plane, and the number is not blank.
                        val isFlightNumberVisible = flightMapper.appBuildInfo.appType != BuildInfo.AppType.SDK &&
                            step.vehicleType == VehicleType.PLANE && !flightNumber.isBlank()
                        // Branch order matters here. A lone flight is SINGLE even though it is
                        // also first and last. Three flights give HEADER, MIDDLE, FOOTER; two give
                        // HEADER and FOOTER.
                        val cardPositionType = when {
                            segmentFlightCount == 1 -> TicketSegmentFlightItem.CardPositionType.SINGLE
                            flightIndexInSegment == 0 -> TicketSegmentFlightItem.CardPositionType.HEADER
                            flightIndexInSegment == segmentFlightCount - 1 ->
                                TicketSegmentFlightItem.CardPositionType.FOOTER
                            else -> TicketSegmentFlightItem.CardPositionType.MIDDLE
                        }
                        // Planes get no badge; other vehicle types are marked with their own color and label.
                        val badgeColorRes: Int? = when (step.vehicleType.ordinal) {
                            // Both tables key on the enum ordinal, not on the constant. An ordinal
                            // above 5 throws NoWhenBranchMatchedException, so each table needs an
                            // entry for every VehicleType.
                            0 -> null
                            1 -> R.color.vehicle_badge_train
                            2 -> R.color.vehicle_badge_bus
                            3 -> R.color.vehicle_badge_helicopter
                            4 -> R.color.vehicle_badge_boat
                            5 -> R.color.vehicle_badge_taxi
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val badgeTextRes: Int? = when (step.vehicleType.ordinal) {
                            0 -> null
                            1 -> R.string.ticket_details_vehicle_badge_train
                            2 -> R.string.ticket_details_vehicle_badge_bus
                            3 -> R.string.ticket_details_vehicle_badge_helicopter
                            4 -> R.string.ticket_details_vehicle_badge_boat
                            5 -> R.string.ticket_details_vehicle_badge_taxi
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A step gets a badge only when its ordinal maps to both a color and a
                        // text; ordinal 0 gets none.
                        val vehicleBadge = if (badgeColorRes != null && badgeTextRes != null) {
                            TicketSegmentFlightItem.VehicleBadge(badgeColorRes, badgeTextRes)
                        } else {
                            null
                        }
                        // The arguments are positional, so their order must match the
                        // TicketSegmentFlightItem constructor. i is the segment index, and
                        // flightIndexInSegment is the flight's index among the segment's flights.
                        TicketSegmentFlightItem(
                            flightMeta,
                            carrier.name,
                            carrier.iata,
                            carrier.color,
                            durationMinutes,
                            departureTime,
                            departureDate,
                            originCityName,
                            originAirportName,
                            origin.code.code,
                            arrivalTime,
                            arrivalDate,
                            destinationCityName,
                            destinationAirportName,
                            destination.code.code,
                            cardPositionType,
                            i,
                            flightIndexInSegment,
                            isInitialAirportChanged,
                            isFinalAirportChanged,
                            isFlightNumberVisible,
                            step.technicalStops,
                            vehicleBadge
                        )
                    }
                    is SegmentStep.Transfer -> {
                        val layoverMapper = itineraryMapper.layoverMapper
                        // Takes this transfer's hints by its own counter. This is the same entry
                        // the neighbouring flights read through flightIndex.
                        val hints = transferHintLists[transferHintIndex++]
                        val durationMinutes = step.duration.toMinutes().toInt()
                        val departureCityName = step.departure.city.name.default.orEmpty()
                        val transferHintMapper = layoverMapper.transferHintMapper
                        // mapNotNull drops any hint that maps to null, which happens to the travel
                        // restrictions hint when its A/B test is not enabled. A hint type that
                        // none of the branches names throws IllegalStateException.
                        val hintViewItems = hints.mapNotNull { hint ->
                            when (hint) {
                                is Hint.AirportChangingTransferHint -> {
                                    // The title follows the ordinal of the vehicle taken after the
                                    // change: 1 gives the railway title, 2 the bus title, and any
                                    // other ordinal the airport title.
                                    val titleRes = when (hint.targetVehicleType.ordinal) {
                                        1 -> R.string.ticket_layover_title_railway
                                        2 -> R.string.ticket_layover_title_bus
                                        else -> R.string.ticket_layover_title_airport
                                    }
                                    // The arguments are a title, an optional description, two
                                    // colors and an optional click action; only the sightseeing
                                    // hint fills the description.
                                    TicketSegmentLayoverItem.HintViewItem(
                                        titleRes,
                                        null,
                                        R.color.lemon_300,
                                        R.color.ink_800,
                                        null
                                    )
                                }
                                is Hint.SightseeingTransferHint -> TicketSegmentLayoverItem.HintViewItem(
                                    R.string.ticket_layover_title_long,
                                    R.string.ticket_layover_description_long,
                                    R.color.pink_500,
                                    R.color.white,
                                    null
                                )
                                // ShortTransferHint, RecheckBaggageTransferHint and
                                // OvernightTransferHint are matched by value rather than by type,
                                // as single instances.
                                Hint.ShortTransferHint -> TicketSegmentLayoverItem.HintViewItem(
                                    R.string.ticket_layover_title_short,
                                    null,
                                    R.color.purple_500,
                                    R.color.white,
                                    null
                                )
                                is Hint.VisaRequiredTransferHint -> TicketSegmentLayoverItem.HintViewItem(
                                    R.string.ticket_layover_title_visa,
                                    null,
                                    R.color.red_500,
                                    R.color.white,
                                    null
                                )
                                Hint.RecheckBaggageTransferHint -> TicketSegmentLayoverItem.HintViewItem(
                                    R.string.ticket_layover_title_baggage_recheck,
                                    null,
                                    R.color.red_500,
                                    R.color.white,
                                    null
                                )
                                Hint.OvernightTransferHint -> TicketSegmentLayoverItem.HintViewItem(
                                    R.string.ticket_layover_title_night,
                                    null,
                                    ru.bruimafia.officialtickets.R.color.ticket_details_transfer_night_transfer_hint,
                                    R.color.white,
                                    null
                                )
                                is Hint.TravelRestrictionsTransferHint -> {
                                    // Only this hint is clickable, and its click carries the
                                    // transfer city.
                                    val clickAction = TicketSegmentLayoverItem.HintViewItem.ClickAction
                                        .TravelRestrictionsHintClicked(hint.transferCity)
                                    TicketSegmentLayoverItem.HintViewItem(
                                        R.string.ticket_layover_title_travel_restrictions,
                                        null,
                                        ru.bruimafia.officialtickets.R.color.ticket_details_transfer_travel_restrictions_transfer_hint,
                                        R.color.white,
                                        clickAction
                                    ).takeIf {
                                        // The hint is kept only when SerpTravelRestrictions is
                                        // ENABLED; any other state turns it into null.
                                        transferHintMapper.abTestRepository.getTestState(SerpTravelRestrictions) ==
                                            SerpTravelRestrictions.SerpTravelRestrictionsState.ENABLED
                                    }
                                }
                                else -> error("Unsupported type of hint: $hint")
                            }
                        }
                        // The layover is named after the city of the transfer's departure point.
                        TicketSegmentLayoverItem(departureCityName, durationMinutes, hintViewItems)
                    }
                }
            }
            // The title comes first, then the step items; flatten below joins the segments in
            // itinerary order.
            listOf<TicketItem>(titleItem) + segmentFlightItems
        }.flatten()
    }

    /**
     * Returns null when the ticket has no restrictions. Otherwise returns an item with up to two
     * states, one for the destination and one for the itinerary. Destination and itinerary both
     * forbidden gives only the destination state. A non-forbidden destination with a forbidden
     * itinerary gives only the itinerary state. With nothing forbidden, both are kept.
     */
    fun restrictionsItem(): TicketRestrictionsItem? {
        // The ticket is read twice: its restrictions for the states, and its itinerary for the
        // transfer cities in the warning.
        val ticketTravelRestrictions = getTicket().restrictions
        val itinerary = getTicket().itinerary
        return with(restrictionsItemProvider) {
            // This return null leaves restrictionsItem itself, not only the with block.
            if (ticketTravelRestrictions == null) return null
            // A null list counts as having no forbidden entry.
            val hasForbiddenDestinations =
                ticketTravelRestrictions.destination?.any { it.type == Restriction.Type.FORBIDDEN } == true
            val hasForbiddenItineraries =
                ticketTravelRestrictions.itinerary?.any { it.type == Restriction.Type.FORBIDDEN } == true
            // The destination is kept unless the itinerary alone holds a forbidden restriction.
            val preparedDestination = if (hasForbiddenDestinations || !hasForbiddenItineraries) {
                ticketTravelRestrictions.destination
            } else {
                null
            }
            // Branches are tried top to bottom and the first match wins, so the three-restriction
            // case is listed before the two-restriction cases. A combination that no branch
            // matches throws IllegalStateException. Closed gives FORBIDDEN. Opened alone, or with
            // transfer only, gives ALLOWED. Any combination with quarantine gives WARNING.
            val destinationRestrictionViewState =
                preparedDestination?.let { transferCountries ->
                    when {
                        // Case when there's only "Closed" restriction.
                        transferCountries.only(DestinationRestriction.Closed) -> {
                            RestrictionViewState(
                                id = RestrictionId(transferCountries.id),
                                title = stringProvider.getString(
                                    R.string.travel_restrictions_closed_for_tourists
                                ),
                                subtitle = null,
                                type = RestrictionViewState.Type.FORBIDDEN
                            )
                        }
                        // Case when there's only "Opened" restriction.
                        transferCountries.only(DestinationRestriction.Opened) -> {
                            RestrictionViewState(
                                id = RestrictionId(transferCountries.id),
                                title = stringProvider.getString(
                                    R.string.travel_restrictions_opened_for_tourists
                                ),
                                subtitle = null,
                                type = RestrictionViewState.Type.ALLOWED
                            )
                        }
                        // Case when there's "Opened", "TransferOnly", "Quarantine" restrictions.
                        transferCountries.all(
                            DestinationRestriction.Opened,
                            DestinationRestriction.TransferOnly,
                            DestinationRestriction.Quarantine
                        ) -> {
                            // The subtitle joins the two texts with ", ", giving the
                            // only-with-transfer text, a comma and space, then the quarantine
                            // text.
                            val separator = ", "
                            val onlyWithTransfer = stringProvider.getString(
                                R.string.travel_restrictions_only_with_transfer
                            )
                            val quarantine = stringProvider.getString(
                                R.string.quarantine_lower
                            )
                            RestrictionViewState(
                                id = RestrictionId(transferCountries.id),
                                title = stringProvider.getString(
                                    R.string.travel_restrictions_opened_for_tourists
                                ),
                                subtitle = onlyWithTransfer + separator + quarantine,
                                type = RestrictionViewState.Type.WARNING
                            )
                        }
                        // Case when there's "Opened", "TransferOnly" restrictions.
                        transferCountries.all(
                            DestinationRestriction.Opened,
                            DestinationRestriction.TransferOnly
                        ) -> {
                            RestrictionViewState(
                                id = RestrictionId(transferCountries.id),
                                title = stringProvider.getString(
                                    R.string.travel_restrictions_opened_for_tourists
                                ),
                                subtitle = stringProvider.getString(
                                    R.string.travel_restrictions_only_with_transfer
                                ),
                                type = RestrictionViewState.Type.ALLOWED
                            )
                        }
                        // Case when there's "Opened", "Quarantine" restrictions.
                        transferCountries.all(
                            DestinationRestriction.Opened,
                            DestinationRestriction.Quarantine
                        ) -> {
                            RestrictionViewState(
                                id = RestrictionId(transferCountries.id),
                                title = stringProvider.getString(
                                    R.string.travel_restrictions_opened_for_tourists
                                ),
                                subtitle = stringProvider.getString(
                                    R.string.travel_restrictions_quarantine_title
                                ),
                                type = RestrictionViewState.Type.WARNING
                            )
                        }
                        else -> error(
                            "Unsupported combination of restrictions $transferCountries"
                        )
                    }
                }

            // Itinerary restrictions are dropped whenever a destination is forbidden, so the
            // forbidden destination state stands alone.
            val preparedItinerary =
                ticketTravelRestrictions.itinerary.takeUnless { hasForbiddenDestinations }
            val itineraryRestrictionViewState =
                preparedItinerary?.let { travelRestrictions ->
                    when {
                        // A forbidden route gives a FORBIDDEN state. Anything else gives a WARNING
                        // whose title lists the transfer cities to check.
                        travelRestrictions.hasForbidden() -> {
                            RestrictionViewState(
                                id = RestrictionId(travelRestrictions.id),
                                title = stringProvider
                                    .getString(R.string.travel_restrictions_restricted_route_title),
                                subtitle = null,
                                type = RestrictionViewState.Type.FORBIDDEN
                            )
                        }
                        else -> {
                            // Collects the transfers of every segment in route order; the title
                            // argument below is built from them via asString.
                            val transfers = itinerary
                                .map { segment -> segment.steps.filterIsInstance<SegmentStep.Transfer>() }
                                .flatten()
                            RestrictionViewState(
                                id = RestrictionId(travelRestrictions.id),
                                title = stringProvider.getString(
                                    R.string.travel_restrictions_check_transfers,
                                    extractRestrictionsTransfers(transfers).asString()
                                ),
                                subtitle = null,
                                type = RestrictionViewState.Type.WARNING
                            )
                        }
                    }
                }

            // listOfNotNull keeps the item even when both states are null, giving an empty list
            // rather than a null item.
            TicketRestrictionsItem(
                listOfNotNull(
                    destinationRestrictionViewState,
                    itineraryRestrictionViewState
                )
            )
        }
    }

    /**
     * Returns null for fewer than two schedule entries. Each entry gets a signed price difference
     * and a state. The item records the position of the current ticket's sign, which is -1 from
     * indexOfFirst when no entry matches.
     */
    fun segmentScheduleItem(
        directsSchedule: List<TicketDirectsSchedule.ScheduleItem>,
        direction: TicketDirectsSchedule.ScheduleItem.ScheduleItemType
    ): TicketItem? =
        directsSchedule.takeIf { it.size > 1 }?.let { directs ->
            val currentSign = getTicket().sign
            // Price differences are converted from the default currency before formatting, while
            // the states below compare the unconverted value. priceDiffValue needs a non-null
            // priceDiff; a null one throws NullPointerException at its !!.
            val scheduleItems = directs.map { scheduleItem ->
                val convertedPriceDiff =
                    scheduleMapper.currencyPriceConverter.convertFromDefault(priceDiffValue(scheduleItem.priceDiff))
                // Small differences are shown with the currency sign.
                var formattedPriceDiff = if (abs(convertedPriceDiff) < 1000) {
                    // The threshold applies to the converted value: 250 is shown with the
                    // currency, while 1500 and -1500 are shown without it.
                    scheduleMapper.priceFormatter.formatWithCurrency(convertedPriceDiff)
                } else {
                    scheduleMapper.priceFormatter.format(convertedPriceDiff)
                }
                // Only positive differences gain a "+"; zero and negative ones stay as formatted.
                if (convertedPriceDiff > 0) {
                    formattedPriceDiff = "+$formattedPriceDiff"
                }
                // An entry that cannot be combined with the current ticket is UNAVAILABLE whatever
                // its price. Otherwise the sign of the difference picks LOW_PRICE, HIGH_PRICE or
                // SAME_PRICE.
                val itemState = when {
                    !scheduleItem.isCombinedWithCurrentTicket ->
                        TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.UNAVAILABLE
                    priceDiffValue(scheduleItem.priceDiff) < 0 ->
                        TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.LOW_PRICE
                    priceDiffValue(scheduleItem.priceDiff) > 0 ->
                        TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.HIGH_PRICE
                    else -> TicketSegmentScheduleItem.ScheduleItemViewModel.ItemState.SAME_PRICE
                }
                TicketSegmentScheduleItem.ScheduleItemViewModel(
                    scheduleItem.ticketSign,
                    scheduleMapper.scheduleTimeFormatter.format(scheduleItem.time),
                    formattedPriceDiff,
                    itemState
                )
            }
            TicketSegmentScheduleItem(
                scheduleItems,
                direction,
                directs.indexOfFirst { it.ticketSign == currentSign }
            )
        }

    // The per-passenger difference is used only when prices are shown per passenger.
    private fun priceDiffValue(priceDiff: Price?): Double =
        priceDiff!!.perUnit.takeIf { AppComponent.appComponent.isPricePerPassengerEnabled() } ?: priceDiff.value

    /**
     * Returns null when the ticket's upsales are null or empty. Otherwise builds one entry per
     * upsale, holding a duration text and a price difference text.
     */
    fun ticketUpsellItem(): TicketUpsalesItem? =
        getTicket().upsales
            .takeIf { it.isNotNullNorEmpty() }
            ?.let { upsales ->
                with(ticketUpsaleMapper) {
                    // The paid passenger count decides whether each price is averaged per
                    // passenger.
                    val numberOfPaidPassengers = ticketDataProvider.searchParams()
                        .passengers
                        .paidPassengersCount
                    TicketUpsalesItem(
                        upsales = upsales.map { upsale ->
                            val times = upsale.durationDelta ?: Duration.ZERO
                            // A null duration counts as zero. Hours are whole hours and minutes
                            // are the remainder, so 125 minutes gives 2 and 5, and 45 minutes
                            // gives 0 and 45. With zero hours the hour part is left out, leaving
                            // only the minutes and their short label.
                            val hours: Int = times.toHours().toInt()
                            val minutes: Long = times.toMinutes() % 60
                            val durationDelta = buildString {
                                append(if (hours != 0) "$hours ${stringProvider.getString(R.string.label_hour_short)} " else "")
                                append(minutes)
                                append(" ")
                                append(stringProvider.getString(R.string.label_minute_short))
                            }
                            // The difference is divided by the paid passenger count when
                            // PriceUtil.needShowAvgPrice says an average is shown. It is then
                            // formatted in the currency from the app preferences.
                            val price = upsale.priceDelta
                                .run { if (PriceUtil.needShowAvgPrice(numberOfPaidPassengers)) div(numberOfPaidPassengers) else this }
                                .let { price ->
                                    val dependencies =
                                        CyvatixDependencies.dependencies
                                    PriceUtil.formatPrice(
                                        price.toDouble(),
                                        true,
                                        dependencies.appPreferences().currency.get(),
                                        null
                                    )
                                }
                            val priceText = buildString {
                                // The sign check uses the undivided priceDelta. Zero and positive
                                // values get "+ " with a trailing space; negative ones get no
                                // prefix.
                                append(if (upsale.priceDelta >= 0) "+ " else "")
                                append(price)
                            }
                            TicketUpsalesItem.Upsale(
                                ticketSign = upsale.ticketSign,
                                durationDelta = durationDelta,
                                priceDelta = priceText
                            )
                        }
                    )
                }
            }

    /**
     * Names the places of the given transfers for a text, e.g. "Istanbul, Dubai": each city once,
     * in route order.
     */
    private fun List<SegmentStep.Transfer>.asString(): String =
        map { transfer -> transfer.arrival.city.name.default.orEmpty() }
            .filter { it.isNotBlank() }
            .distinct()
            .joinToString(separator = ", ")

    /**
     * Returns null when any destination or itinerary restriction is forbidden. Otherwise it
     * collects the country codes of every visa-required transfer hint on the route and returns
     * null when there are none.
     */
    fun visaWarningItem(): TicketVisaWarningItem? {
        val forbiddenTravelRestrictions = getTicket().restrictions
            ?.let { restrictions ->
                val containsForbiddenRestriction: (Restriction) -> Boolean = { it.type == Restriction.Type.FORBIDDEN }
                // Missing restrictions, or a missing destination or itinerary list, count as not
                // forbidden.
                restrictions.destination?.any(containsForbiddenRestriction) == true
                        || restrictions.itinerary?.any(containsForbiddenRestriction) == true
            } ?: false
        if (forbiddenTravelRestrictions) return null

        // The set removes duplicates, so two transfers needing the same country's visa give one
        // code.
        val requiredVisasSet = getTicket().itinerary
            .flatMap { it.steps.filterIsInstance<SegmentStep.Transfer>() }
            .flatMap { it.hints }
            .filterIsInstance<Hint.VisaRequiredTransferHint>()
            .map { it.countryCode }
            .toSet()

        return requiredVisasSet
            .takeIf { it.isNotEmpty() }
            ?.let { TicketVisaWarningItem(countyCodes = it) }
    }
}
