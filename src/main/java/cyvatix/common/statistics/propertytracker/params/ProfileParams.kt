package cyvatix.common.statistics.propertytracker.params

/**
 * The user's profile as analytics reports it.
 */
data class ProfileParams(
    val authState: AuthState?,
    val region: String?,
    val currency: String?,
    val unitSystem: UnitSystem?,
    val flightsPriceDisplay: FlightsPriceDisplay?,
    val hotelsPriceDisplay: HotelsPriceDisplay?
) {

    sealed class AuthState(val value: String) {
        data class Authorized(val socialNetwork: SocialNetwork?, val userId: String?) : AuthState("authorized")
        object Unauthorized : AuthState("unauthorized")
    }

    enum class SocialNetwork(val code: String) {
        FACEBOOK("facebook"),
        GOOGLE("google"),
        LINE("line"),
        MAILRU("mailru"),
        TWITTER("twitter"),
        VK("vk"),
        WECHAT("wechat");

        companion object Factory {
            /**
             * The network with this sign-in [code], or null for an unknown or missing code.
             */
            fun fromCode(code: String?): SocialNetwork? = values().firstOrNull { it.code.equals(code, ignoreCase = true) }
        }
    }

    enum class UnitSystem(val value: String) { METRIC("metric"), IMPERIAL("imperial") }

    enum class FlightsPriceDisplay(val value: String) { PASSENGER("passenger"), TOTAL("total") }

    enum class HotelsPriceDisplay(val value: String) { NIGHT("night"), TOTAL("total") }

    /**
     * The device part of the launch's params, as the hotels analytics keep it ([DeviceParams]).
     */
    interface Device

    /**
     * The system part of the launch's params, as the hotels analytics keep it ([SystemParams]).
     */
    interface System
}
