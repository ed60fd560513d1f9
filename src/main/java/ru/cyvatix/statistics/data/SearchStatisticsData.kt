package ru.cyvatix.statistics.data

/**
 * What the statistics tell about one search, filled while it runs and sent when it ends.
 */
class SearchStatisticsData {
    var searchParamsData = SearchParamsStatisticsData()
    var searchRequestData: SearchRequestData? = null
    var expectedMinPrice: ExpectedMinPriceData? = null
    var actualPrice: Long? = null
    var searchId: String? = null
    var adid: String? = null
    var canceled: Boolean = false
    var favouritedDirection: Boolean = false

    /**
     * Seconds from the start to the end of the search.
     */
    var duration: Long? = null
    var numResults: Int? = null
    var lowestPrice: Long? = null
    var highestPrice: Long? = null
    var numAirlines: Int? = null
    var numAlliances: Int? = null
    var numAirports: Int? = null
    var numAgencies: Int? = null
    var directFlightsPresent: Boolean? = null
    var directTicketsCount: Int? = null
    var aircraftCoveragePercent: Int? = null
    var adsList: List<String>? = null
    var country: String? = null
    var noAirportsDepartureCity: Boolean? = null
    var noAirportsArrivalCity: Boolean? = null
    var noAirportsDepartureCityCode: String? = null
    var noAirportsArrivalCityCode: String? = null
    var baggageInfoCoverage: Float? = null
    var badgesInfo: List<String>? = null
    var expressFiltersList: List<String>? = null
    var tipCardsList: List<String>? = null
    var hasNetworkError: Boolean = false
    var networkErrorData = NetworkErrorStatisticsData()

    /**
     * Number of proposals dropped as incorrect, by search id.
     */
    val incorrectProposalsCounts: MutableMap<String, Int> = HashMap()
}
