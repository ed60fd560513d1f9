/*
 * Lists the user properties the app sets or changes, each a singleton that holds the exact name
 * stored by the analytics systems. An [Operation] pairs a property with a step of +1 or -1 that
 * goes with a tracked event.
 */
package cyvatix.common.statistics.api

/**
 * A user property kept by the analytics systems under [name].
 */
sealed class StatisticsProperty(val name: String) {

    object DirectTicketsSchedule : StatisticsProperty("AB Direct Tickets Schedule")
    object ExploreAA : StatisticsProperty("AB Explore AA")
    object ExploreFirstTab : StatisticsProperty("AB Explore First Tab")
    object ExploreOpens : StatisticsProperty("Explore Opens")
    object FlightsFilters : StatisticsProperty("Flights Filters")
    object FlightsRequests : StatisticsProperty("Flights Requests")
    object FlightsResults : StatisticsProperty("Flights Results")
    object FlightsSessions : StatisticsProperty("Flights Sessions")
    object HotelRoomSelect : StatisticsProperty("AB Hotel Room Select")
    object HotelsFilters : StatisticsProperty("Hotels Filters")
    object IxdeLiaAds : StatisticsProperty("AB Ads")
    object RedesignBadges : StatisticsProperty("AB Redesign Badges")
    object SearchResultsType : StatisticsProperty("AB Search Results Type")
    object SerpTravelRestriction : StatisticsProperty("AB Serp Travel Restriction")
    object TicketServerErrors : StatisticsProperty("Ticket Server Errors")
    object TicketShares : StatisticsProperty("Ticket Shares")
    object TicketSubscriptions : StatisticsProperty("Ticket Subscriptions")

    /**
     * A change of a counter property that goes with an event.
     */
    sealed class Operation(val property: StatisticsProperty, val by: Int) {
        /**
         * CompositeTracker passes [by] as the increment value, so Increment adds 1 to the stored
         * counter and Decrement adds -1.
         */
        class Increment(property: StatisticsProperty) : Operation(property, 1)
        class Decrement(property: StatisticsProperty) : Operation(property, -1)
    }

    /**
     * Printing a property gives its stored name, for example "Ticket Shares", not the object's
     * class name.
     */
    override fun toString(): String = name
}
