/*
 * Builds the head filter for the current search from repository state: aircraft, equipment transit
 * info, search params, cached search data, presets and baggage availability. invoke reads these
 * values afresh on each call and picks the ticket set. It then builds either an open-jaw or a
 * simple-search head filter, based on the search type. The constructor dependencies are passed on
 * unchanged to whichever filter is built.
 */
package cyvatix.flights.search.filters.domain.v1

import cyvatix.common.locale.LocaleRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase

import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase

import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl

/**
 * Implements the shared CreateHeadFilterUseCase contract from repository and cached search data.
 * The same-named class in package v2 builds its filters from a SearchResult instead.
 */
class CreateHeadFilterUseCase(
        private val searchParamsRepository: SearchParamsRepository,
        private val mobileIntelligenceRepository: MobileIntelligenceRepository,
        private val planesRepository: PlanesRepository,
        private val visaLayoverChecker: VisaRequiredLayoverChecker,
        private val sightseeingLayoverChecker: SightseeingLayoverChecker,
        private val getFilterPresets: GetFilterPresetsUseCase,
        private val baggageInfoRepository: BaggageInfoRepository,
        private val localeRepository: LocaleRepository,
        private val searchParamsRepositoryV1Impl: SearchParamsRepositoryV1Impl,
        private val searchDataRepository: SearchDataRepository,
        private val filterTicketsByAirport: FilterTicketsByAirportUseCase,
        private val extractTicketsRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
        private val detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase,
        private val detectIfTicketUncertain: DetectIfTicketUncertainUseCase
) : cyvatix.flights.search.filters.domain.CreateHeadFilterUseCase {

        /**
         * filterByAirports chooses the ticket source. For simple searches it is also passed on as
         * hasRoundTripPrices, and the open-jaw branch does not receive it.
         */
        override operator fun invoke(filterByAirports: Boolean): HeadFilter<*> {

                // The aircraft list goes to either filter. Equipment transit info goes only to the
                // simple one.
                val aircrafts = planesRepository.aircrafts
                val equipmentTransitInfo = mobileIntelligenceRepository.equipmentTransitInfo

                val searchParams = searchParamsRepository.get()

                // With no cached search data, a default SearchData is used, so invoke does not
                // stop on a null cache.
                val searchData = searchDataRepository.searchData ?: SearchData()
                // When filtering by airports, the tickets come from filterTicketsByAirport and
                // searchData.proposals is ignored. Gates, airports, flight info and airlines are
                // still read from the cached searchData.
                val tickets = if (filterByAirports) filterTicketsByAirport() else searchData.proposals

                // type 1 is a complex (open jaw) search
                return if (searchParams.type == 1) {

                        // The open-jaw filter gets airport info, airlines and the departure
                        // country, but no segments or equipment transit info. getFilterPresets
                        // runs only in the branch taken, so presets are read once per invoke.
                        ru.cyvatix.repositories.filters.domain.openjaw.OpenJawHeadFilter(
                                set = tickets,
                                gatesInfo = searchData.gatesInfo,
                                airportInfo = searchData.airports,
                                flightInfo = searchData.flightInfo,
                                presets = getFilterPresets(),
                                airlines = searchData.airlines,
                                aircrafts = aircrafts,
                                baggageInfoEnabled = baggageInfoRepository.isBaggageInfoAvailable,
                                visaRequiredLayoverChecker = visaLayoverChecker,
                                sightseeingLayoverChecker = sightseeingLayoverChecker,
                                departureCountry = searchParamsRepositoryV1Impl.departureCountry,
                                localeRepository = localeRepository,
                                extractTicketsRestrictionsDistribution = extractTicketsRestrictionsDistribution,
                                detectIfTicketUnreliable = detectIfTicketUnreliable,
                                detectIfTicketUncertain = detectIfTicketUncertain
                        )

                } else {
                        // Besides the shared inputs, the simple filter gets the search segments as
                        // layovers, the equipment transit info read at the top of invoke, and
                        // filterByAirports as hasRoundTripPrices.
                        ru.cyvatix.repositories.filters.domain.simple.SimpleSearchHeadFilter(
                                set = tickets,
                                gatesInfo = searchData.gatesInfo,
                                layovers = searchParams.segments,
                                presets = getFilterPresets(),
                                airports = searchData.airports,
                                flightInfo = searchData.flightInfo,
                                airlines = searchData.airlines,
                                equipmentTransitInfo = equipmentTransitInfo,
                                aircrafts = aircrafts,
                                baggageInfoEnabled = baggageInfoRepository.isBaggageInfoAvailable,
                                visaRequiredLayoverChecker = visaLayoverChecker,
                                sightseeingLayoverChecker = sightseeingLayoverChecker,
                                localeRepository = localeRepository,
                                departureCountry = searchParamsRepositoryV1Impl.departureCountry,
                                hasRoundTripPrices = filterByAirports,
                                extractTicketsRestrictionsDistribution = extractTicketsRestrictionsDistribution,
                                detectIfTicketUnreliable = detectIfTicketUnreliable,
                                detectIfTicketUncertain = detectIfTicketUncertain
                        )
                }
        }
}
