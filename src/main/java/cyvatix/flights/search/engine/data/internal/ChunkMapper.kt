/*
 * Maps a ChunkDto in dependency order. Countries come first, then cities that point to them and
 * airports that point to cities. Carriers follow, then flights that look up carriers, then tickets
 * that look up flights and airports, with gates and search tags last. Everything goes into a new
 * MutableSearchResult whose currency rates and hidden gate tickets start empty. Enum-like strings
 * from the server are matched by name or origin, and unknown ones become null or are dropped
 * rather than failing.
 */
package cyvatix.flights.search.engine.data.internal

import cyvatix.flights.search.engine.model.Baggage
import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.PaymentMethod
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.Tariff
import cyvatix.flights.search.engine.model.TechnicalStop
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.engine.model.Vehicle
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.SearchResultId
import cyvatix.flights.search.engine.model.tags.FlightTag
import cyvatix.flights.search.engine.model.tags.ProposalTag
import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.engine.processing.internal.mapper.CarriersMapper
import cyvatix.flights.search.engine.processing.internal.model.MutableFlight
import cyvatix.flights.search.engine.processing.internal.model.MutableProposal
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket
import cyvatix.flights.search.engine.processing.internal.model.MutableTransfer
import cyvatix.flights.search.engine.service.model.result.response.BaggageDto
import cyvatix.flights.search.engine.service.model.result.response.ChunkDto
import cyvatix.flights.search.engine.service.model.result.response.FlightLegDto
import cyvatix.flights.search.engine.service.model.result.response.GateInfoDto
import cyvatix.flights.search.engine.service.model.result.response.ProposalDto
import cyvatix.flights.search.engine.service.model.result.response.TariffDto
import cyvatix.flights.search.engine.service.model.result.response.TicketDto
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.search.shared.modelids.CarrierIata
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.search.shared.modelids.GateId
import cyvatix.search.shared.modelids.ProposalId
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.search.shared.modelids.VehicleCode
import cyvatix.shared.contextstring.ContextString
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Coordinates
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import cyvatix.shared.price.Currency
import cyvatix.shared.price.Price
import java.util.TimeZone
import java.util.UUID
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * Turns one chunk into a search result of its own, merged into the search's result afterwards.
 * Prices are totals for paidPassengers. A reference to a flight or an airport that the chunk
 * does not carry fails the mapping.
 */
internal fun ChunkDto.mapToModel(sign: SearchSign, language: String, paidPassengers: Int): SearchResult {
    // Each country is keyed by its code, and its name becomes a ContextString with only the
    // default form set.
    val countries = places.countries.entries.associate { (code, dto) ->
        CountryCode(code) to Country(CountryCode(code), contextString(dto.name))
    }
    // A city whose country the chunk does not list still gets a Country named by the code itself
    // (code DE gives the name DE). So a missing country, unlike a missing city, never fails the
    // mapping.
    val cities = places.cities.entries.associate { (code, dto) ->
        val country = countries[CountryCode(dto.country)]
            ?: Country(CountryCode(dto.country), contextString(dto.country))
        // TimeZone.getTimeZone yields GMT for an id it does not recognise instead of throwing.
        LocationIata(code) to City(
            code = LocationIata(code),
            name = contextString(dto.name),
            country = country,
            timezone = TimeZone.getTimeZone(dto.timezone),
            airports = dto.airports.map(::LocationIata),
        )
    }
    // Cities must be mapped first, because an airport whose city is absent makes checkNotNull
    // throw IllegalStateException.
    val airports = places.airports.entries.associate { (code, dto) ->
        val city = checkNotNull(cities[LocationIata(dto.city)]) { "City ${dto.city} of airport $code not found" }
        // Coordinates are kept only when both latitude and longitude are present; either one alone
        // gives null.
        val coordinates = if (dto.latitude != null && dto.longitude != null) Coordinates(dto.latitude, dto.longitude) else null
        LocationIata(code) to Airport(contextString(dto.name), LocationIata(code), coordinates, city)
    }
    // Carriers are mapped before flights because each flight looks up its operating carrier here.
    val carriers = CarriersMapper.map(airlines, language)
    val flights = flightLegs.map { it.toFlight(carriers) }
    // If two legs share a signature, associateBy keeps the last one for lookups, while flights
    // still holds both.
    val flightsBySign = flights.associateBy { it.signature }
    // Tickets with no proposals are dropped before mapping, so none reaches the result with an
    // empty proposal list.
    val tickets = tickets
        .filter { it.proposals.isNotEmpty() }
        .map { it.toTicket(flightsBySign, airports, carriers, paidPassengers) }

    // The id is a fresh random UUID, so mapping the same chunk twice gives two different ids.
    return MutableSearchResult(
        id = SearchResultId(UUID.randomUUID().toString()),
        searchSign = sign,
        tickets = tickets.toMutableList(),
        flights = flights.toMutableList(),
        carriers = carriers.toMutableMap(),
        airports = airports.toMutableMap(),
        cities = cities.toMutableMap(),
        countries = countries.toMutableMap(),
        gates = gates.entries.associate { (id, dto) -> GateId(id) to dto.toGate(GateId(id)) }.toMutableMap(),
        currencyRates = mutableMapOf(),
        hiddenGatesTickets = mutableListOf(),
        tags = tags.mapNotNull { tagOrNull(SearchTag.values(), SearchTag::origin, it) }.toMutableList(),
    )
}

private fun FlightLegDto.toFlight(carriers: Map<CarrierIata, Carrier>): MutableFlight =
    MutableFlight().also { flight ->
        flight.signature = FlightSign(signature)
        flight.number = number
        flight.origin = LocationIata(origin)
        flight.destination = LocationIata(destination)
        // Both times are parsed as ISO date-times that must carry an offset or zone. Any other
        // text throws DateTimeParseException and fails the whole chunk.
        flight.departureDateTime = ZonedDateTime.parse(departureDateTime)
        flight.arrivalDateTime = ZonedDateTime.parse(arrivalDateTime)
        // An operating carrier missing from the airlines map gets a Carrier holding only its code,
        // so this lookup never fails.
        flight.carrier = carriers[CarrierIata(operatingCarrier)] ?: Carrier().apply { code = CarrierIata(operatingCarrier) }
        flight.vehicle = Vehicle(VehicleCode(equipment.code), equipment.type?.let { enumOrNull<VehicleType>(it) }, equipment.name)
        flight.technicalStops += technicalStops.map { iata -> TechnicalStop().apply { airport = iata } }
        flight.tags += tags.mapNotNull { tagOrNull(FlightTag.values(), FlightTag::origin, it) }
        // Ratings under an unknown trip class are skipped. toMap writes the rest into the flight's
        // existing ratings map instead of replacing it.
        ratings.entries
            .mapNotNull { (tripClass, rating) -> enumOrNull<TripClass>(tripClass)?.let { it to rating } }
            .toMap(flight.ratings)
    }

private fun TicketDto.toTicket(
    flightsBySign: Map<FlightSign, MutableFlight>,
    airports: Map<LocationIata, Airport>,
    carriers: Map<CarrierIata, Carrier>,
    paidPassengers: Int,
): MutableTicket {
    // Segment flights keep the order in which the DTO lists their signatures, and the transfers
    // and duration below rely on that order.
    val segments = segments.map { segmentDto ->
        val segmentFlights = segmentDto.flights.map { flightSign ->
            checkNotNull(flightsBySign[FlightSign(flightSign)]) { "Flight $flightSign of ticket $signature not found" }
        }
        // There is one transfer per pair of neighbouring flights, so n flights give n-1 transfers;
        // a missing transfer DTO at that index leaves the transfer untagged. Duration runs from
        // arrival to the next departure, so an arrival at 10:00 and a departure at 12:30 give
        // 2h30m.
        val transfers = segmentFlights.zipWithNext().mapIndexed { index, (previous, next) ->
            MutableTransfer(
                tags = segmentDto.transfers.getOrNull(index)?.tags.orEmpty()
                    .mapNotNull { tagOrNull(TransferTag.values(), TransferTag::origin, it) }
                    .toMutableList(),
                duration = Duration.between(previous.arrivalDateTime, next.departureDateTime),
                origin = checkNotNull(airports[previous.destination]) { "Airport ${previous.destination} not found" },
                destination = checkNotNull(airports[next.origin]) { "Airport ${next.origin} not found" },
            )
        }
        // A segment is direct only with exactly one flight. Its duration spans the first departure
        // to the last arrival, and first() throws NoSuchElementException on a segment with no
        // flights.
        TicketSegment(
            flights = segmentFlights,
            transfers = transfers,
            ratings = null,
            tags = emptyList(),
            isDirect = segmentFlights.size == 1,
            duration = Duration.between(segmentFlights.first().departureDateTime, segmentFlights.last().arrivalDateTime),
        )
    }
    // Popularity and rating are copied as sent; they are what the popularity and convenient badge
    // detectors compare.
    return MutableTicket(
        signature = TicketSign(signature),
        segments = segments,
        proposals = MutableTicket.MutableProposals(
            all = proposals.map { it.toProposal(carriers, paidPassengers) }.toMutableList()
        ),
        popularity = popularity,
        rating = rating,
        tags = tags.mapNotNull { tagOrNull(TicketTag.values(), TicketTag::origin, it) }.toMutableList(),
        badges = mutableListOf(),
    )
}

/**
 * originPrice keeps the gate's own currency, while unifiedPrice, in Currency.UNIFIED, is the one
 * the badge detectors compare.
 */
private fun ProposalDto.toProposal(carriers: Map<CarrierIata, Carrier>, paidPassengers: Int): MutableProposal =
    MutableProposal(
        id = ProposalId(id),
        gateId = GateId(gateId),
        originPrice = Price(price, Currency(currency), paidPassengers),
        unifiedPrice = Price(unifiedPrice, Currency.UNIFIED, paidPassengers),
        tariffs = tariffs.entries.associate { (flightSign, dto) -> FlightSign(flightSign) as Any to dto.toTariff(carriers) },
        weight = weight,
        fromMainAirline = fromMainAirline,
        badges = mutableListOf(),
        tags = tags.mapNotNull { tagOrNull(ProposalTag.values(), ProposalTag::origin, it) },
    )

private fun TariffDto.toTariff(carriers: Map<CarrierIata, Carrier>): Tariff =
    Tariff().apply {
        code = this@toTariff.code
        tripClass = this@toTariff.tripClass?.let { enumOrNull<TripClass>(it) }
        seatsAvailable = this@toTariff.seatsAvailable
        // A marketing carrier missing from the airlines map becomes null, unlike the operating
        // carrier, which gets a code-only fallback.
        marketingCarrier = this@toTariff.marketingCarrier?.let { carriers[CarrierIata(it)] }
        baggage = this@toTariff.baggage.toBaggage()
        handbags = this@toTariff.handbags.toBaggage()
        isCharter = this@toTariff.isCharter
    }

private fun BaggageDto?.toBaggage(): Baggage {
    // No DTO means Unknown, a count of 0 means NotIncluded, and any other count means Included.
    val dto = this ?: return Baggage.Unknown
    if (dto.count == 0) return Baggage.NotIncluded()
    return Baggage.Included().apply {
        count = dto.count
        weight = dto.weight
        val length = dto.length
        val width = dto.width
        val height = dto.height
        // Dimensions are set only when all three sides are present. The sum adds them, so 55, 40
        // and 20 give 115.
        if (length != null && width != null && height != null) {
            dimensions = Baggage.Included.Dimensions.Units().also { units ->
                units.length = length
                units.width = width
                units.height = height
                units.sum = length + width + height
            }
        }
    }
}

private fun GateInfoDto.toGate(gateId: GateId): Gate =
    Gate().apply {
        id = gateId
        name = contextString(this@toGate.name)
        paymentMethods = this@toGate.paymentMethods.map(::PaymentMethod)
        mobileVersion = this@toGate.mobileVersion
        hideProposals = this@toGate.hideProposals
        assisted = this@toGate.assisted
        mobileType = this@toGate.mobileType
        airlineCodes = this@toGate.airlineCodes.map(::CarrierIata)
    }

private fun contextString(name: String) = ContextString(default = name, from = null, lookAt = null, to = null, where = null)

/**
 * Matches the constant name exactly and case-sensitively, so any other spelling gives null instead
 * of an exception.
 */
private inline fun <reified E : Enum<E>> enumOrNull(name: String): E? = enumValues<E>().firstOrNull { it.name == name }

/**
 * Tags are matched by the string the server writes (origin); unknown tags give null.
 */
private fun <E> tagOrNull(values: Array<E>, origin: (E) -> String, raw: String): E? =
    values.firstOrNull { origin(it) == raw }
