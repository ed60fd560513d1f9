/*
 * Converts a successful init response into the domain AssistedBookingInitData. The top-level
 * factory builds each domain part in turn (airlines, airports, passenger counts, tariffs, ticket,
 * gate info and additional features), then assembles them in one final constructor call. Each
 * tariff is joined to its price entry by id. Its features are decoded by TariffBaggageStatus and
 * by tariffFeatureStatus, which looks up keyed entries using the private key constants at the end
 * of the file. No state is kept between calls, so each call reads only its argument.
 */
@file:JvmName("InitResultMapper")

package cyvatix.flights.booking.assisted.data.internal.mapper

import cyvatix.flights.booking.assisted.data.api.model.InitResponse
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.Airline
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.Airport
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.GateInfo
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.Tariff
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.TariffBaggageStatus
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.TariffFeatureStatus
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.TariffFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.TariffPassengersPaymentInfo
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.TariffPaymentInfo
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.TariffPaymentInfoDetail
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.Ticket
import cyvatix.flights.booking.assisted.domain.model.PassengersCount

/**
 * The function is named after the domain type, so call sites read like a constructor.
 * with(initSuccess) lets the body read the DTO's properties without qualification, and the last
 * expression of the block is the returned value.
 */
fun AssistedBookingInitData(
    initSuccess: InitResponse.InitSuccessDto
): AssistedBookingInitData = with(initSuccess) {
    // mapValues keeps every key of the response map unchanged and converts only the values, so
    // lookups by the same keys still work on the domain map.
    val domainAirlines = airlines.mapValues { (_, dto) ->
        Airline(
            id = dto.id,
            name = dto.name,
            lowCost = dto.lowCost
        )
    }

    // The keys are kept as they are, and each airport's fields, including cases, are copied
    // without change.
    val domainAirports = airports.mapValues { (_, dto) ->
        Airport(
            name = dto.name,
            city = dto.city,
            country = dto.country,
            countryCode = dto.countryCode,
            cases = dto.cases
        )
    }

    // let only names the DTO. The three counts are copied directly with no checks on their values.
    val domainPassengersCount = passengersCount.let { dto ->
        PassengersCount(
            adults = dto.adults,
            children = dto.children,
            infants = dto.infants,
        )
    }

    // The tariffs keep the order of the response list. Each tariff's price entry is found with
    // first, which throws NoSuchElementException when no entry has the same id and so fails the
    // whole mapping; if several entries share an id, the earliest one is used.
    val domainTariffs = tariffs.map { tariffDto ->
        val tariffPriceInfoDto = tariffsPriceInfo
            .tariffs
            .first { it.id == tariffDto.id }

        // notFound is always false here, and baggagePrice, priceChanged and segmentReferences are
        // always null. selected is true only for the tariff whose id equals selectedTariffId, so no
        // tariff is selected when nothing matches.
        Tariff(
            id = tariffDto.id,
            name = tariffDto.name,
            link = tariffDto.link,
            tariffCode = tariffDto.tariffCode,
            features = TariffFeatures(
                baggage = TariffBaggageStatus(tariffDto.features.baggage),
                handbags = TariffBaggageStatus(tariffDto.features.handbags),
                changing = tariffDto.features.main.tariffFeatureStatus(TARIFF_PARAM_CHANGING),
                chooseSeats = tariffDto.features.main.tariffFeatureStatus(TARIFF_PARAM_CHOOSE_SEATS),
                discountForChildrenWithParents = tariffDto.features.main.tariffFeatureStatus(TARIFF_PARAM_DISCOUNT_CHILD),
                miles = tariffDto.features.main.tariffFeatureStatus(TARIFF_PARAM_MILES),
                refund = tariffDto.features.main.tariffFeatureStatus(TARIFF_PARAM_REFUND),
                upgrade = tariffDto.features.main.tariffFeatureStatus(TARIFF_PARAM_UPGRADE),
                other = tariffDto.features.other.orEmpty()
            ),
            paymentInfo = TariffPaymentInfo(
                currency = tariffsPriceInfo.currency,
                baseAmount = tariffPriceInfoDto.priceInfo.baseAmount,
                taxesAmount = tariffPriceInfoDto.priceInfo.taxesAmount,
                totalAmount = tariffPriceInfoDto.priceInfo.totalAmount,
                details = tariffPriceInfoDto.priceInfo.details?.run {
                    // When details is null, so is this. Otherwise each passenger
                    // category is null on its own when its details are missing.
                    TariffPassengersPaymentInfo(
                        adults = adults?.run {
                            // Inside run, baseAmount, taxesAmount and totalAmount resolve to the
                            // adults details, not to the tariff-level priceInfo, because the
                            // innermost receiver wins.
                            TariffPaymentInfoDetail(
                                baseAmount = baseAmount,
                                taxesAmount = taxesAmount,
                                totalAmount = totalAmount,
                            )
                        },
                        children = children?.run {
                            // The same shadowing applies here, so the amounts come from the
                            // children details.
                            TariffPaymentInfoDetail(
                                baseAmount = baseAmount,
                                taxesAmount = taxesAmount,
                                totalAmount = totalAmount,
                            )
                        },
                        infants = infants?.run {
                            // The same applies here, so the amounts come from the infants details.
                            TariffPaymentInfoDetail(
                                baseAmount = baseAmount,
                                taxesAmount = taxesAmount,
                                totalAmount = totalAmount,
                            )
                        }
                    )
                }
            ),
            notFound = false,
            selected = tariffDto.id == selectedTariffId,
            baggagePrice = null,
            priceChanged = null,
            segmentReferences = null
        )
    }

    // Terms keys are turned into strings with toString. If two keys give the same string, mapKeys
    // keeps the later value. Price becomes a Double, unifiedPrice and url become Longs, and
    // totalDuration is converted with toInt. Every other ticket field is copied as it is.
    val domainTicket = ticket.run {
        Ticket(
            terms = terms
                .mapKeys { it.key.toString() }
                .mapValues { (_, term) ->
                    Ticket.Term(
                        currency = term.currency,
                        price = term.price.toDouble(),
                        unifiedPrice = term.unifiedPrice.toLong(),
                        url = term.url.toLong(),
                    )
                },

            segments = segments.map {
                // Segments and their flights keep the response order. A null technicalStops or a
                // null transfers list becomes an empty list through orEmpty, so the domain ticket
                // never holds null there.
                Ticket.Segment(
                    flights = it.flights.map { flight ->
                        Ticket.Flight(
                            number = flight.number,
                            aircraft = flight.aircraft,
                            arrival = flight.arrival,
                            arrivalDate = flight.arrivalDate,
                            arrivalTime = flight.arrivalTime,
                            arrivalTimestamp = flight.arrivalTimestamp,
                            localArrivalTimestamp = flight.localArrivalTimestamp,
                            delay = flight.delay,
                            departure = flight.departure,
                            departureDate = flight.departureDate,
                            departureTime = flight.departureTime,
                            departureTimestamp = flight.departureTimestamp,
                            localDepartureTimestamp = flight.localDepartureTimestamp,
                            duration = flight.duration,
                            equipment = flight.equipment,
                            operatingCarrier = flight.operatingCarrier,
                            operatedBy = flight.operatedBy,
                            rating = flight.rating,
                            technicalStops = flight.technicalStops?.map { stop ->
                                Ticket.Flight.TechnicalStop(
                                    airportCode = stop.airportCode
                                )
                            }.orEmpty(),
                            tripClass = flight.tripClass
                        )
                    },
                    transfers = it.transfers?.map { transfer ->
                        Ticket.Transfer(
                            at = transfer.at,
                            to = transfer.to,
                            airlines = transfer.airlines,
                            airports = transfer.airports,
                            countryCode = transfer.countryCode,
                            cityCode = transfer.cityCode,
                            visaRules = Ticket.Transfer.VisaRules(
                                required = transfer.visaRules.required
                            ),
                        )
                    }.orEmpty()
                )
            },
            segmentDurations = segmentDurations,
            segmentsTime = segmentsTime,
            segmentAirports = segmentAirports,
            maxStops = maxStops,
            stopsAirports = stopsAirports,
            maxStopDuration = maxStopDuration,
            minStopDuration = minStopDuration,
            totalDuration = totalDuration.toInt(),
            carriers = carriers,
            validatingCarrier = validatingCarrier,
            sign = sign,
            isDirect = isDirect,
        )
    }

    // The response's agentInfo becomes the domain gateInfo, and its fields are copied one for one.
    val domainAgentInfo = agentInfo.run {
        GateInfo(
            id = id,
            label = label,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            legalUrl = legalUrl,
            contactNumber = contactNumber
        )
    }

    // A missing additionalFeatures block becomes AdditionalFeatures.EMPTY, so the result always
    // carries a non-null value here.
    val domainAdditionalFeatures = additionalFeatures?.AdditionalFeatures() ?: AdditionalFeatures.EMPTY

    // This constructor call is the value of with and so the function's result. clickId and orderId
    // are passed through unchanged.
    AssistedBookingInitData(
        airlines = domainAirlines,
        airports = domainAirports,
        passengersCount = domainPassengersCount,
        tariffs = domainTariffs,
        ticket = domainTicket,
        gateInfo = domainAgentInfo,
        additionalFeatures = domainAdditionalFeatures,
        clickId = clickId,
        orderId = orderId
    )
}

/**
 * Turns a raw baggage string into a status by way of BaggageAllowance.
 */
fun TariffBaggageStatus(baggage: String): TariffBaggageStatus {
    // A null result means the string could not be read as an allowance.
    val allowance = BaggageAllowance(baggage)
    // The null check comes first so that allowance is smart-cast to non-null in the branches after
    // it. For example, an allowance with pieces = 0 gives NotAllowed, while one with pieces = 2
    // gives Allowed carrying that allowance.
    return when {
        allowance == null -> TariffBaggageStatus.Unknown
        allowance.pieces == 0 -> TariffBaggageStatus.NotAllowed
        else -> TariffBaggageStatus.Allowed(allowance)
    }
}

// Looks up the feature by key; a missing feature is reported as unknown
fun List<InitResponse.TariffFeatureValueDto>.tariffFeatureStatus(
    featureKey: String,
): TariffFeatureStatus {
    // firstOrNull returns the first entry with a matching key, so any later duplicates are
    // ignored.
    val feature = firstOrNull { it.key == featureKey }
    // This when covers every enum constant plus null, so it needs no else branch. A new status
    // constant will stop compiling here until it gets its own branch.
    return when (feature?.status) {
        // feature is known to be non-null here because its status matched a constant.
        InitResponse.TariffFeatureStatusDto.ALLOWED -> TariffFeatureStatus.Allowed(feature.value)
        InitResponse.TariffFeatureStatusDto.NOT_ALLOWED -> TariffFeatureStatus.NotAllowed
        InitResponse.TariffFeatureStatusDto.RESTRICT -> TariffFeatureStatus.Restrict
        InitResponse.TariffFeatureStatusDto.FREE -> TariffFeatureStatus.Free
        InitResponse.TariffFeatureStatusDto.PAID -> TariffFeatureStatus.Paid
        // VALUE maps to Allowed with the feature's value, just like ALLOWED.
        InitResponse.TariffFeatureStatusDto.VALUE -> TariffFeatureStatus.Allowed(feature.value)
        // UNKNOWN maps to Unknown, the same as a missing feature.
        InitResponse.TariffFeatureStatusDto.UNKNOWN -> TariffFeatureStatus.Unknown
        // Covers both a missing feature and a null safe-call result.
        null -> TariffFeatureStatus.Unknown
    }
}

/**
 * These keys are compared exactly, and case-sensitively, with each feature's key in the response.
 * Any change to their spelling makes the matching feature resolve to Unknown.
 */
private const val TARIFF_PARAM_CHANGING = "changing"
private const val TARIFF_PARAM_CHOOSE_SEATS = "can_choose_seats"
private const val TARIFF_PARAM_DISCOUNT_CHILD = "discont_for_childrens_with_parents"
private const val TARIFF_PARAM_MILES = "miles"
private const val TARIFF_PARAM_REFUND = "refund"
private const val TARIFF_PARAM_UPGRADE = "upgrade"
