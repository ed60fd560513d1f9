/*
 * Describes the events that update tracked statistics properties: a snapshot at application start,
 * single profile setting changes, and received conversion data. The class is sealed, so a `when`
 * over these cases can be exhaustive without an else branch.
 */
package cyvatix.common.statistics.propertytracker

import cyvatix.common.statistics.propertytracker.params.ApplicationParams
import cyvatix.common.statistics.propertytracker.params.ConversionParams
import cyvatix.common.statistics.propertytracker.params.DeviceParams
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.common.statistics.propertytracker.params.SystemParams

sealed class PropertyUpdateAction {

    /**
     * Each of the four parameter groups is nullable, so a start event may carry any subset of
     * them.
     */
    data class ApplicationStarted(
        val applicationParams: ApplicationParams?,
        val deviceParams: DeviceParams?,
        val profileParams: ProfileParams?,
        val systemParams: SystemParams?
    ) : PropertyUpdateAction()

    /**
     * Profile changes are a nested sealed branch, so handlers can match them all as ProfileChanged
     * or one by one.
     */
    sealed class ProfileChanged : PropertyUpdateAction() {
        data class AuthStateChanged(val authState: ProfileParams.AuthState?) : ProfileChanged()

        data class RegionChanged(
            val flightsHost: String,
            val region: String?
        ) : ProfileChanged()

        data class FlightsPriceDisplayChanged(val flightsPriceDisplay: ProfileParams.FlightsPriceDisplay?) : ProfileChanged()
        data class HotelsPriceDisplayChanged(val hotelsPRiceDisplay: ProfileParams.HotelsPriceDisplay?) : ProfileChanged()

        data class CurrencyChanged(val currency: String) : ProfileChanged()

        data class UnitSystemChanged(val unitSystem: ProfileParams.UnitSystem?) : ProfileChanged()
    }

    data class ConversionParamsReceived(val conversionParams: ConversionParams?) : PropertyUpdateAction()
}
