/*
 * Builds the head filter for the most recently started search. invoke reads the last started
 * search sign and loads that search's result and params. It may swap the result for a copy holding
 * only the airport-filtered tickets, then loads presets. For complex searches it calls
 * createOpenJawFilters, and for every other type createSimpleSearchFilters. The sign must be read
 * first, because both the result and the params are looked up by it.
 */
package cyvatix.flights.search.filters.domain.v2

import cyvatix.common.locale.LocaleRepository
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.filters.domain.filters.openjaw.OpenJawHeadFilter
import cyvatix.flights.search.filters.domain.filters.simple.SimpleSearchHeadFilter
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase

import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase

/**
 * Unlike the same-named class in package v1, this one works from a SearchResult and a
 * CopyTicketUseCase rather than cached search data and separate info maps.
 */
class CreateHeadFilterUseCase(
        private val getFilterPresets: GetFilterPresetsUseCase,
        private val copyTicket: CopyTicketUseCase,
        private val getSearchResult: GetSearchResultUseCase,
        private val getSearchParams: GetSearchParamsUseCase,
        private val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
        private val visaRequiredHintDetector: VisaRequiredHintDetector,
        private val sightseeingTransferHintDetector: SightseeingTransferHintDetector,
        private val overnightTransferHintDetector: OvernightTransferHintDetector,
        private val localeRepository: LocaleRepository,
        private val filterTicketsByAirport: FilterTicketsByAirportUseCase,
        private val copySearchResult: CopySearchResultUseCase,
        private val extractTicketsRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
        private val detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase,
        private val detectIfTicketUncertain: DetectIfTicketUncertainUseCase
) : cyvatix.flights.search.filters.domain.CreateHeadFilterUseCase {

        override operator fun invoke(filterByAirports: Boolean): HeadFilter<*> {
                val searchSign = lastStartedSearchSignRepository.get()
                // Declared var because the airport-filtered copy replaces it, and the unfiltered
                // result is not used after that.
                var searchResult = getSearchResult(searchSign)
                if (filterByAirports) {
                        searchResult = filterByAirportIatasAndCopy(searchResult)
                }
                val searchParams = getSearchParams(searchSign)
                val presets = getFilterPresets()
                // Every search type other than COMPLEX, not only a single simple type, takes the
                // simple-search branch.
                return if (searchParams.searchType != SearchType.COMPLEX) {
                        createSimpleSearchFilters(searchResult, searchParams, presets, filterByAirports)
                } else {
                        createOpenJawFilters(searchResult, presets)
                }
        }

        /**
         * Arguments are positional, so their order must match the OpenJawHeadFilter constructor.
         * detectIfTicketUncertain comes before detectIfTicketUnreliable here, as in the simple
         * builder.
         */
        fun createOpenJawFilters(searchResult: SearchResult, presets: Map<String, String>): OpenJawHeadFilter {
                return OpenJawHeadFilter(
                        searchResult,
                        overnightTransferHintDetector,
                        copyTicket,
                        true,
                        presets,
                        visaRequiredHintDetector,
                        sightseeingTransferHintDetector,
                        localeRepository,
                        extractTicketsRestrictionsDistribution,
                        detectIfTicketUncertain,
                        detectIfTicketUnreliable
                )
        }

        /**
         * filterByAirports is passed positionally after localeRepository. In v1 the same flag is
         * passed by name as hasRoundTripPrices.
         */
        fun createSimpleSearchFilters(
                searchResult: SearchResult,
                searchParams: SearchParams,
                presets: Map<String, String>,
                filterByAirports: Boolean
        ): SimpleSearchHeadFilter {
                return SimpleSearchHeadFilter(
                        searchResult,
                        copyTicket,
                        true,
                        searchParams.segments,
                        presets,
                        visaRequiredHintDetector,
                        sightseeingTransferHintDetector,
                        overnightTransferHintDetector,
                        localeRepository,
                        filterByAirports,
                        extractTicketsRestrictionsDistribution,
                        detectIfTicketUncertain,
                        detectIfTicketUnreliable
                )
        }

        /**
         * The ticket list comes from filterTicketsByAirport, which takes no arguments here, and
         * copySearchResult combines it with the given result into a new SearchResult.
         */
        fun filterByAirportIatasAndCopy(searchResult: SearchResult): SearchResult {
                return copySearchResult(searchResult, filterTicketsByAirport())
        }
}
