/*
 * A closed set of per-system event descriptors; an event carries a list of them and each tracker
 * picks its own.
 */
package cyvatix.common.statistics.api

sealed class TrackingSystemData {

    class Firebase(val name: String?) : TrackingSystemData()

    class Snowplow(
        val action: String,
        val category: String = "mobile_app",
        val label: String? = null,
    ) : TrackingSystemData()

    class AppsFlyer(eventName: String?) : TrackingSystemData()
}
