/*
 * Turns each emission of a ticket from the data provider into a TicketData, which bundles the
 * itinerary, offers, directs schedule, upsale suggestions, travel restrictions and airport
 * details. The ticket provider drives the stream, and while mapping the code reads the provider's
 * current search params, tags, filtered tickets and airport map synchronously. City, country and
 * airport coordinate lookups block with blockingGet inside the map step, so they run on whatever
 * thread emits the ticket. select and contains only delegate to the provider's current ticket and
 * filtered list.
 */
package cyvatix.flights.search.ticket.adapter.v1

import android.util.Pair
import cyvatix.common.places.service.entity.Cases
import cyvatix.flights.search.legacymigrationutils.toV2
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.flights.search.ticket.adapter.internal.usecase.CreateTicketTravelRestrictionsUseCase
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.GetDirectsScheduleUseCase
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.ScheduleTicketParams
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase
import cyvatix.flights.search.ticket.adapter.v1.features.upsale.TicketUpsaleRepository
import cyvatix.flights.search.ticket.adapter.v1.mapper.SearchParamsMapper
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.ticket.domain.model.TicketData
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule
import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import cyvatix.flights.search.ticket.domain.model.TicketUpsale
import cyvatix.shared.contextstring.ContextString
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Coordinates
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.SegmentStepsCollector
import cyvatix.shared.price.Price
import com.google.android.gms.ads.UnifiedPriceModels
import com.google.android.gms.internal.ads.SearchUtils
import io.reactivex.Observable
import java.util.Collections
import java.util.TimeZone
import org.threeten.bp.Duration
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.departureDateTime
import ru.cyvatix.core.utils.firstFlight
import ru.cyvatix.core.utils.lastFlight
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase
import ru.cyvatix.utils.PriceUtil

/**
 * Adapts the provider's raw proposal model to the domain TicketDataSource contract, delegating
 * mapping pieces to the injected mapper and use cases.
 */
internal class TicketDataSourceV1Impl(
  private val ticketDataProvider: TicketDataProvider,
  private val ticketDataMapper: TicketDataMapper,
  private val searchParamsMapper: SearchParamsMapper,
  private val ticketUpsaleRepository: TicketUpsaleRepository,
  private val getOfferSelectionRule: GetOfferSelectionRuleUseCase,
  private val getDirectsSchedule: GetDirectsScheduleUseCase,
  private val createTicketTravelRestrictions: CreateTicketTravelRestrictionsUseCase,
) : TicketDataSource {

  /**
   * Each emission yields one TicketData. Any exception thrown inside the map (checkNotNull,
   * requireNotNull, error, !!) ends the stream with onError, as RxJava map does.
   */
  override fun observe(ticketSign: String, offerType: TicketOfferType): Observable<TicketData> {
    return ticketDataProvider
      .observeTicket(ticketSign)
      .map { ticketResult ->

        val ticket = Proposal(ticketResult)
        ticket.offerSelectionRule = getOfferSelectionRule()
        ticket.offers = ticketResult.offers
        ticket.pureOffers = ticketResult.pureOffers

        val searchParams = ticketDataProvider.searchParams()
        val searchParamsV2 = searchParams.toV2()

        // Baggage mode decides which offer prices the schedule lookup and sets the withBaggage
        // flag for it.
        val isBaggage = offerType == TicketOfferType.BAGGAGE

        // The schedule is built only when its state is not DISABLED; otherwise directsSchedule is
        // null.
        val directTicketsSchedule = if (
          getDirectsSchedule.getDirectsScheduleState() !=
          GetDirectTicketsScheduleStateUseCase.DirectTicketsScheduleState.DISABLED
        ) {
          val price: Price = if (isBaggage) {
            // In baggage mode the ticket must have a baggage offer, or checkNotNull throws and the
            // stream errors. The price is computed for the number of paid passengers.
            checkNotNull(ticket.baggageOffer?.let { UnifiedPriceModels.unifiedPriceModel(it, searchParamsV2.passengers.paid) })
          } else {
            SearchUtils.unifiedPriceModel(ticket, searchParamsV2.passengers.paid)
          }
          // The return time is the local departure time of the last flight and is null for one-way
          // searches.
          val scheduleTicketParams = ScheduleTicketParams(
            carrier = ticket.validatingCarrier,
            price = price,
            withBaggage = isBaggage,
            departureTime = ticket.firstFlight.departureDateTime.toLocalTime(),
            returnTime = ticket.lastFlight.departureDateTime.toLocalTime()
              .takeIf { searchParamsV2.searchType != SearchType.ONE_WAY },
            searchParams = searchParamsV2,
          )

          // The same interactor fetches the carrier schedule, picks one item per group and maps
          // items to schedule entries.
          val ticketScheduleInteractor = getDirectsSchedule.ticketScheduleInteractor

          // For round trips only one item per departure time is kept
          val departures = if (scheduleTicketParams.searchParams.searchType == SearchType.ONE_WAY) {
            ticketScheduleInteractor.getScheduleByCarrier(scheduleTicketParams)
          } else {
            // Within each departure-time group, findOrMinByPrice is given a predicate matching the
            // current ticket's return time. Groups for which it returns null are dropped by
            // mapNotNull.
            ticketScheduleInteractor.getScheduleByCarrier(scheduleTicketParams)
              .groupBy { it.departureTime }
              .mapNotNull { (_, items) ->
                with(ticketScheduleInteractor) { items.findOrMinByPrice {
                  it.returnTime == scheduleTicketParams.returnTime
                } }
              }
          }
          // Outbound entries are typed OUTBOUND and sorted ascending by time.
          val outboundSchedule: List<TicketDirectsSchedule.ScheduleItem> = departures
            .map {
              ticketScheduleInteractor.toTicketScheduleItem(
                it,
                TicketDirectsSchedule.ScheduleItem.ScheduleItemType.OUTBOUND,
                scheduleTicketParams,
              )
            }
            .sortedBy { it.time }

          // One item per return time; one-way searches have no returns
          val inboundSchedule: List<TicketDirectsSchedule.ScheduleItem> =
            if (scheduleTicketParams.searchParams.searchType == SearchType.ONE_WAY) {
              emptyList()
            } else {
              // The mirror of the outbound case: groups by return time and matches the current
              // ticket's departure time.
              ticketScheduleInteractor.getScheduleByCarrier(scheduleTicketParams)
                .groupBy { it.returnTime }
                .mapNotNull { (_, items) ->
                  with(ticketScheduleInteractor) { items.findOrMinByPrice {
                    it.departureTime == scheduleTicketParams.departureTime
                  } }
                }
                .map {
                  ticketScheduleInteractor.toTicketScheduleItem(
                    it,
                    TicketDirectsSchedule.ScheduleItem.ScheduleItemType.INBOUND,
                    scheduleTicketParams,
                  )
                }
                .sortedBy { it.time }
            }

          // A schedule without outbound items is reported as null whatever the inbound list holds.
          if (outboundSchedule.isNotEmpty()) {
            TicketDirectsSchedule(
              departureItems = outboundSchedule,
              returnItems = inboundSchedule,
            )
          } else {
            null
          }
        } else {
          null
        }

        // Restrictions combine the search's tags with the ticket's own tags.
        val travelRestrictions = createTicketTravelRestrictions(
          searchTags = ticketDataProvider.searchTags(),
          ticketTags = ticket.tags,
        )

        val upsales = buildList {
          val allTickets = ticketDataProvider.filteredTickets()

          // With fewer than 10 filtered tickets the upsale list stays empty. A candidate must cost
          // more, be strictly shorter, rate no lower, have a different price after conversion to
          // app currency, and pass isAcceptableSurcharge on the price difference.
          if (allTickets.size >= 10) {
            // Filtering by price, duration and rating
            val candidates = allTickets.filter { proposal ->
              proposal.price > ticket.price &&
                proposal.durationInMinutes < ticket.durationInMinutes &&
                !(proposal.rating < ticket.rating) &&
                PriceUtil.getPriceInAppCurrency(ticket.price) != PriceUtil.getPriceInAppCurrency(proposal.price) &&
                isAcceptableSurcharge(proposal.price - ticket.price, proposal.price)
            }

            // With no candidates these bounds stay inverted, the bucket size turns negative and no
            // bucket can match, so no upsales result.
            var minDuration = Int.MAX_VALUE.toDouble()
            var maxDuration = Int.MIN_VALUE.toDouble()
            for (proposal in candidates) {
              val duration = proposal.durationInMinutes.toDouble()
              maxDuration = Math.max(duration, maxDuration)
              minDuration = Math.min(duration, minDuration)
            }
            // Adding 1 keeps the longest candidate inside the last half-open bucket. Example:
            // durations 100 to 160 give a range of 100 to 161 and a bucket size of about 20.33.
            // The buckets are then [100, 120.33), [120.33, 140.67) and [140.67, 161). Without the
            // +1, 160 would be excluded.
            val durationRange = Pair(minDuration, maxDuration + 1.0)
            val bucketSize = (durationRange.second - durationRange.first) / 3.0

            // The cheapest ticket of each of three duration ranges, if cheaper than all picked before
            val upsaleProposals = mutableListOf<Proposal>()
            // Buckets go from shortest to longest. A bucket's pick is kept only if it is strictly
            // cheaper than every earlier pick, so the kept list falls in price as duration rises.
            // Example: picks priced 900, 950 and 800 keep only 900 and 800.
            for (i in 0 until 3) {
              val bucketStart = i * bucketSize + durationRange.first
              val bucket = Pair(bucketStart, bucketStart + bucketSize)
              var cheapest: Proposal? = null
              for (proposal in candidates) {
                val duration = proposal.durationInMinutes.toLong().toDouble()
                // Because the comparison is strict, a tie on price keeps the proposal that comes
                // first in the candidate order.
                if (duration >= bucket.first && duration < bucket.second &&
                  (cheapest == null || proposal.price < cheapest.price)
                ) {
                  cheapest = proposal
                }
              }
              val upsale = cheapest
              if (upsale != null && upsaleProposals.all { upsale.price < it.price }) {
                upsaleProposals.add(upsale)
              }
            }

            // After reversing, the longest and cheapest pick comes first and prices rise along the
            // list.
            Collections.reverse(upsaleProposals)

            // durationDelta is the ticket's duration minus the candidate's. Example: a ticket of
            // 300 minutes and a candidate of 240 minutes give 60 minutes. priceDelta is computed
            // in app currency.
            val upsalesReplies = upsaleProposals.map { proposal ->
              TicketUpsale(
                ticketSign = proposal.sign,
                durationDelta = Duration.ofMinutes(ticket.durationInMinutes.toLong() - proposal.durationInMinutes.toLong()),
                priceDelta = PriceUtil.getPriceInAppCurrency(proposal.price) - PriceUtil.getPriceInAppCurrency(ticket.price),
              )
            }

            addAll(upsalesReplies)
          }
        }

        val airports = ticketDataProvider.airports()
        val passengersData = searchParamsV2.passengers

        // Airports of all flights and technical stops of the ticket, first occurrence wins
        val airportsExtractor = ticketDataMapper.airportsExtractor
        // Insertion order keeps airports in the order they first appear along the flights. Codes
        // absent from the provider's airport map are skipped silently.
        val ticketAirports = LinkedHashMap<String, AirportData>()
        for (flight in ticket.allFlights) {
          val departure = flight.departure
          airports[flight.departure]?.let { ticketAirports.putIfAbsent(departure, it) }
          val arrival = flight.arrival
          airports[flight.arrival]?.let { ticketAirports.putIfAbsent(arrival, it) }
          flight.technicalStops?.forEach { stop ->
            val airportCode = stop.airportCode
            airports[stop.airportCode]?.let { ticketAirports.putIfAbsent(airportCode, it) }
          }
        }

        val shortAirports = ticketAirports.map { (code, airportData) ->
          val airportMapper = airportsExtractor.airportMapper
          // The city is always built with an empty airport list here.
          val cityAirports = emptyList<LocationIata>()
          // Each airport costs blocking repository lookups, one for the city and one for the
          // country, plus one more for coordinates when the airport data has none.
          val city = airportMapper.placesRepository.getCityForIata(code).blockingGet()
          val airportName = ContextString(
            airportData.name,
            airportData.getAirportNameInSpecificCase("ro"),
            airportData.getAirportNameInSpecificCase("vi"),
            airportData.getAirportNameInSpecificCase("vi"),
            airportData.getAirportNameInSpecificCase("pr"),
          )
          // If coordinates are missing from the airport data, they come from the repository
          // airport. If that airport also has no coordinates, the !! throws a
          // NullPointerException.
          val coordinates = airportData.coordinates?.let { Coordinates(it.latitude, it.longitude) }
            ?: airportMapper.placesRepository.getAirportForIata(code)
              .map { airport ->
                Coordinates(airport.coordinates!!.latitude, airport.coordinates!!.longitude)
              }
              .blockingGet()
          // A city without a code fails with IllegalArgumentException, which errors the stream.
          val cityCode = requireNotNull(city.code)
          val cityName = ContextString(
            city.cityName ?: "",
            city.cases?.getValue(Cases.Case.GENITIVE),
            city.cases?.getValue(Cases.Case.ACCUSATIVE),
            city.cases?.getValue(Cases.Case.ACCUSATIVE),
            city.cases?.getValue(Cases.Case.PREPOSITIONAL),
          )
          val countryCode = airportData.countryCode
          val countryPlace = airportMapper.placesRepository
            .getCountryForCityIata(requireNotNull(city.code))
            .blockingGet()
          val countryName = ContextString(
            countryPlace.countryName ?: "",
            countryPlace.cases?.getValue(Cases.Case.GENITIVE),
            countryPlace.cases?.getValue(Cases.Case.ACCUSATIVE),
            countryPlace.cases?.getValue(Cases.Case.ACCUSATIVE),
            countryPlace.cases?.getValue(Cases.Case.PREPOSITIONAL),
          )
          val country = Country(CountryCode(countryCode.orEmpty()), countryName)
          // The device default is used only when no zone id is given. An unrecognized id makes
          // java.util.TimeZone return GMT instead.
          val timeZone = airportData.timeZone?.let(TimeZone::getTimeZone) ?: TimeZone.getDefault()
          Airport(airportName, LocationIata(code), coordinates, City(LocationIata(cityCode), cityName, country, timeZone, cityAirports))
        }

        val ticketItineraryMapper = ticketDataMapper.ticketItineraryMapper
        val segments = ticket.segments
          .map { itinerarySegment ->
            val ticketSegmentStepMapper = ticketItineraryMapper.ticketSegmentStepMapper
            buildList<ItinerarySegment.SegmentStep> {
              // zip pairs each flight with the layover at the same index and stops at the shorter
              // list. windowed(2, 1, partial = true) passes each consecutive pair, plus a trailing
              // single window, to SegmentStepsCollector, which receives this list to add steps
              // into.
              itinerarySegment.flights.zip(itinerarySegment.layovers)
                .windowed(2, 1, true, SegmentStepsCollector(ticketSegmentStepMapper, this, shortAirports))
              // The last flight is always appended as its own step. An empty flight list throws
              // NoSuchElementException here.
              add(ticketSegmentStepMapper.map(itinerarySegment.flights.last(), shortAirports))
            }
          }
          .map { steps -> ItinerarySegment(steps = steps) }

        // A ticket without a main offer fails with IllegalStateException naming its sign.
        val mainOffer = ticket.mainOffer ?: error("No main offer for ticket ${ticket.sign} found")

        // allOffers flattens every offer of every inner map, in the maps' iteration order, each
        // mapped for the same passengers.
        val mappedTicket = TicketData(
          sign = ticket.sign,
          itinerary = segments,
          mainOffer = ticketDataMapper.mapOffer(ticket, mainOffer, passengersData),
          baggageOffer = ticket.baggageOffer?.let { ticketDataMapper.mapOffer(ticket, it, passengersData) },
          selectedOfferType = offerType,
          allOffers = ticket.offers.values
            .map { offersMap -> offersMap.values.map { offer -> ticketDataMapper.mapOffer(ticket, offer, passengersData) } }
            .flatten(),
          directsSchedule = directTicketsSchedule,
          upsales = upsales,
          restrictions = travelRestrictions,
          airports = shortAirports,
        )

        mappedTicket
      }
  }

  override fun select(ticketSign: String, offerType: TicketOfferType) {
    // Selection goes through the provider by sign alone.
    ticketDataProvider.changeTicket(ticketSign)
  }

  override fun contains(id: String): Boolean {
    // Tickets that exist but are excluded by the current filters report false.
    return ticketDataProvider.filteredTickets().any { it.sign == id }
  }

  // The allowed surcharge shrinks relative to the price as the price grows
  private fun isAcceptableSurcharge(difference: Long, price: Long): Boolean =
    when {
      // The price here is the candidate's. Example: a candidate at 15000 over a ticket at 12000
      // has a difference of 3000. That is within the 25% tier limit of 3750, so it is accepted. A
      // difference of 4000 would be rejected.
      price <= 5000L -> difference <= price
      price <= 10000L -> difference <= price * 0.5
      price <= 20000L -> difference <= price * 0.25
      price <= 40000L -> difference <= price * 0.2
      else -> difference <= price * 0.15
    }
}
