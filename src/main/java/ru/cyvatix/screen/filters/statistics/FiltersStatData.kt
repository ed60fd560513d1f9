/*
 * Mutable record of what the user did with search filters. FiltersStatistics.addGeneralParams
 * reads it to build analytics parameters. Flags start false except nothingChanged, and the
 * nullable fields stay null until they are set. Of the fields addGeneralParams reads, it skips
 * those that are null instead of sending them.
 */
package ru.cyvatix.screen.filters.statistics

class FiltersStatData {
    /**
     * This is the only flag that starts true. It is sent as "Nothing is changed".
     */
    var nothingChanged = true

    var timeFiltersApplied = false
    var directDepartureTimeStart: Int? = null
    var directDepartureTimeEnd: Int? = null
    var returnDepartureTimeStart: Int? = null
    var returnDepartureTimeEnd: Int? = null
    var directArrivalTimeStart: Int? = null
    var directArrivalTimeEnd: Int? = null
    var returnArrivalTimeStart: Int? = null
    var returnArrivalTimeEnd: Int? = null
    var stopoversFiltered = false
    var stopoversChanged = false
    /**
     * This flag and stopoversFiltered are sent together as a single "Filter price & connections"
     * value, which is true if either one is true.
     */
    var priceFiltered = false
    var selectedAirlines: List<String>? = null
    var deselectedAirlines: List<String>? = null
    var selectedAlliances: List<String>? = null
    var startDate: String? = null
    var returnDate: String? = null
    var airlinesFiltered = false
    var alliancesFiltered = false
    var agenciesFiltered = false
    var overnightFiltered = false
    var baggageFiltered = false
    var previousFiltersRestored = false
    var multimediaFiltered = false
    var usbFiltered = false
    var wiFiFiltered = false
    var sightseeingLayoversFiltered = false
    /**
     * This value is sent only when sightseeingLayoversFiltered is true and the string is not
     * empty.
     */
    var sightseeingLayoverFilterSource: String = ""
    var visaStopoverFiltered = false
    /**
     * Only true adds the "direct_flights_tip" source. Null and false both leave that parameter
     * out.
     */
    var appliedFromDirectFlightsTip: Boolean? = null

    var appliedFiltersList: List<String>? = null
    var filteredPrice: Long? = null
    var selectedAgencies: List<String>? = null
    var directFilterTimeButtons: String? = null
    var returnFilterTimeButtons: String? = null

    var origins: List<String>? = null
    var destinations: List<String>? = null
    var isOpenJawSearch: Boolean = false
    /**
     * Starts at 0 until it is set.
     */
    var segmentsCount: Int = 0
    var stopovers: List<String>? = null
    var stopoverDuration: Long? = null
    var totalDuration: Int? = null
    var aircraftsFiltered: Boolean = false
    var selectedAircrafts: List<String>? = null
    var bicycleFiltered = false
    var divingFiltered = false
    var winterEquipmentFiltered = false
}
