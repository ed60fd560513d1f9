/*
 * Names the parameters an event can carry. The fixed ones are singletons, so a tracker can map
 * each one to its own key in an exhaustive when, and [CustomParam] covers any parameter without a
 * fixed object.
 */
package cyvatix.common.statistics.api

/**
 * A parameter of a [StatisticsEvent]. Each tracker decides under which name (if any) it sends a
 * parameter; [CustomParam] carries its own name.
 */
sealed class StatisticsParam {

    object Adults : StatisticsParam()
    object AndroidBuild : StatisticsParam()
    object App : StatisticsParam()
    object BuildVersion : StatisticsParam()
    object CheckInDate : StatisticsParam()
    object CheckOutDate : StatisticsParam()
    object Children : StatisticsParam()
    object City : StatisticsParam()
    object ConnectionType : StatisticsParam()
    object ContentId : StatisticsParam()
    object ContentType : StatisticsParam()
    object Country : StatisticsParam()
    object DepartingArrival : StatisticsParam()
    object DepartingDeparture : StatisticsParam()
    object Destination : StatisticsParam()
    object Duration : StatisticsParam()
    object Infants : StatisticsParam()
    object LastScreen : StatisticsParam()
    object LaunchMethod : StatisticsParam()
    object Link : StatisticsParam()
    object LocationAllowed : StatisticsParam()
    object Marker : StatisticsParam()
    object Nights : StatisticsParam()
    object Origin : StatisticsParam()
    object Passengers : StatisticsParam()
    object ProfileCreated : StatisticsParam()
    object ReturningArrival : StatisticsParam()
    object ReturningDeparture : StatisticsParam()
    object TravelClass : StatisticsParam()
    object TravelEnd : StatisticsParam()
    object TravelStart : StatisticsParam()

    /**
     * Because it is a data class, two CustomParams with the same name are equal. They count as one
     * key in an event's parameter map, so a later value replaces an earlier one.
     */
    data class CustomParam(val name: String) : StatisticsParam()
}
