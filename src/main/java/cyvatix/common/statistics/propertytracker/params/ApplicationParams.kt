/*
 * Groups application values for tracking: tokens, hosts, permission flags, version and remote
 * flags.
 */
package cyvatix.common.statistics.propertytracker.params

data class ApplicationParams(
    val flightsToken: String? = null,
    val hotelsToken: String,
    val flightsHost: String? = null,
    val hotelsHost: String,

    val isLocationRequested: Boolean,
    val isLocationAllowed: Boolean,
    val isNotificationsAllowed: Boolean,

    val appVersion: String,
    val appVersionCode: Long,

    val remoteFlags: Map<String, Any>?
)
