/*
 * Builds one map of named user properties from each update action and passes its non-null values
 * to the statistics tracker in a single setProperties call. A launch action merges application,
 * device, profile and system data, each only when present. A profile change action sets just the
 * names it affects, and conversion data adds the install attribution set. The helper extensions
 * write nulls freely and leave them for the final filter to drop.
 */
package cyvatix.common.statistics.propertytracker

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.params.ApplicationParams
import cyvatix.common.statistics.propertytracker.params.ConversionParams
import cyvatix.common.statistics.propertytracker.params.DeviceParams
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.common.statistics.propertytracker.params.SystemParams

/**
 * Turns each [PropertyUpdateAction] into user properties and sets them on [statisticsTracker].
 * Values that are not known (null) are not sent.
 */
class PropertyTracker(private val statisticsTracker: StatisticsTracker) {

    fun track(action: PropertyUpdateAction) {
        // Values may be null here so that every branch can write unknown values without checks;
        // nulls are removed once, below.
        val properties = mutableMapOf<String, Any?>()
        when (action) {
            is PropertyUpdateAction.ApplicationStarted -> {
                // Each part is optional, so a launch with only device data sends only the device
                // names.
                action.applicationParams?.let { properties.putApplication(it) }
                action.deviceParams?.let { properties.putDevice(it) }
                action.profileParams?.let { properties.putProfile(it) }
                action.systemParams?.let { properties.putSystem(it) }
            }
            is PropertyUpdateAction.ProfileChanged.AuthStateChanged -> properties.putAuthState(action.authState)
            is PropertyUpdateAction.ProfileChanged.RegionChanged -> {
                // Host and region change together, so both names go out in one call.
                properties["Flights Host"] = action.flightsHost
                properties["Region"] = action.region
            }
            is PropertyUpdateAction.ProfileChanged.FlightsPriceDisplayChanged ->
                properties["Flights Price Display"] = action.flightsPriceDisplay?.value
            is PropertyUpdateAction.ProfileChanged.HotelsPriceDisplayChanged ->
                properties["Hotels Price Display"] = action.hotelsPRiceDisplay?.value
            is PropertyUpdateAction.ProfileChanged.CurrencyChanged -> properties["Currency"] = action.currency
            is PropertyUpdateAction.ProfileChanged.UnitSystemChanged -> properties["Unit System"] = action.unitSystem?.value
            is PropertyUpdateAction.ConversionParamsReceived -> action.conversionParams?.let { properties.putConversion(it) }
        }

        // Drops nulls to match setProperties' non-null map type. When nothing is left, for example
        // a conversion action without params or a price display change to null, no call is made at
        // all.
        val known = mutableMapOf<String, Any>()
        properties.forEach { (name, value) -> if (value != null) known[name] = value }
        if (known.isNotEmpty()) statisticsTracker.setProperties(known)
    }

    private fun MutableMap<String, Any?>.putApplication(params: ApplicationParams) {
        this["Flights Token"] = params.flightsToken
        this["Hotels Token"] = params.hotelsToken
        this["Flights Host"] = params.flightsHost
        this["Hotels Host"] = params.hotelsHost
        this["Location Requested"] = params.isLocationRequested
        this["Location Allowed"] = params.isLocationAllowed
        this["Notifications Allowed"] = params.isNotificationsAllowed
        this["App Version"] = params.appVersion
        this["App Version Code"] = params.appVersionCode
        // Each remote flag becomes its own property: key "x" becomes "Flag x". A null flag map
        // adds nothing, and flag values pass through the same null filter as any other value.
        params.remoteFlags?.forEach { (key, value) -> this["Flag $key"] = value }
    }

    private fun MutableMap<String, Any?>.putDevice(params: DeviceParams) {
        this["Device Type"] = params.deviceType.value
        this["Location Country"] = params.locationCountry
        this["SIM Country"] = params.simCountry
        this["Installation ID"] = params.installationId
        this["Android ID"] = params.androidId
        // Sent as width then height, so a 1080 by 1920 size gives "1080x1920"; this value is never
        // null.
        this["Display Resolution"] = "${params.displayResolution.width}x${params.displayResolution.height}"
        this["Display Size"] = params.displaySize
        this["Screen Density"] = params.screenDensity
        this["Play Services"] = params.hasPlayServices
        this["Font Scale"] = params.fontScale
        this["Night Mode"] = params.isNightMode
        this["Blind Mode"] = params.isBlindMode
        // Each app list becomes its lowercase enum names joined by ", ", so entries A_B and C give
        // "a_b, c". An empty list gives an empty string, which is not null and so is still sent.
        this["Airline Apps"] = params.externalApps.airlineApps.joinToString { it.name.lowercase() }
        this["Social Apps"] = params.externalApps.socialApps.joinToString { it.name.lowercase() }
        this["Messenger Apps"] = params.externalApps.messengerApps.joinToString { it.name.lowercase() }
        this["Travel Apps"] = params.externalApps.travelApps.joinToString { it.name.lowercase() }
    }

    private fun MutableMap<String, Any?>.putProfile(params: ProfileParams) {
        putAuthState(params.authState)
        this["Region"] = params.region
        this["Currency"] = params.currency
        this["Unit System"] = params.unitSystem?.value
        this["Flights Price Display"] = params.flightsPriceDisplay?.value
        this["Hotels Price Display"] = params.hotelsPriceDisplay?.value
    }

    /**
     * Used on both the launch path and the auth-change path. Social Network and User ID are
     * written only for an authorized state. An unauthorized state sets only Auth State, and a null
     * state leaves even that out.
     */
    private fun MutableMap<String, Any?>.putAuthState(authState: ProfileParams.AuthState?) {
        this["Auth State"] = authState?.value
        if (authState is ProfileParams.AuthState.Authorized) {
            this["Social Network"] = authState.socialNetwork?.code
            this["User ID"] = authState.userId
        }
    }

    private fun MutableMap<String, Any?>.putSystem(params: SystemParams) {
        this["Network Operator"] = params.networkOperatorName
        this["System Language"] = params.systemLanguage
        this["Platform"] = params.platform
        this["SDK Version"] = params.sdkInt
    }

    private fun MutableMap<String, Any?>.putConversion(params: ConversionParams) {
        this["Install Agency"] = params.agency
        this["Install Campaign"] = params.campaign
        // Dates are sent as their toString text, not as date objects.
        this["Install Date"] = params.installDate?.toString()
        this["Install Deeplink"] = params.deeplink
        this["Instant App"] = params.isInstant
        this["Install Type"] = params.installType
        this["Install Marker"] = params.marker
        this["Install Media Source"] = params.mediaSource
        this["Start Date"] = params.startDate?.toString()
        this["Start Version"] = params.startVersion
    }
}
