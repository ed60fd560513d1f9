/*
 * Holds the body of an install report for Gson: a Builder collects four optional values through
 * chained setters, and build() passes the Builder to the private constructor, which copies the
 * values into read-only properties under snake_case JSON keys.
 */
package ru.cyvatix.api.mobiletracking.params

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.clientinfo.ClientInfo

/**
 * Body of an install report: the AppsFlyer ids of the install, the model of the device and the
 * client info of the app.
 */
class MobileTrackingParams private constructor(builder: Builder) {

    /**
     * Each property reads the builder once, at construction, so values set on the same Builder
     * afterwards change only later builds.
     */
    @SerializedName("appsflyer_app_id")
    val appsflyerAppId: String? = builder.appsflyerAppId

    @SerializedName("appsflyer_device_id")
    val appsflyerDeviceId: String? = builder.appsflyerDeviceId

    @SerializedName("device_type")
    val deviceType: String? = builder.deviceType

    @SerializedName("client_info")
    val clientInfo: ClientInfo? = builder.clientInfo

    class Builder {
        /**
         * These are internal, not private, because Kotlin does not let the outer class read a
         * nested class's private members; a value never set stays null.
         */
        internal var appsflyerAppId: String? = null
        internal var appsflyerDeviceId: String? = null
        internal var deviceType: String? = null
        internal var clientInfo: ClientInfo? = null

        fun appsflyerAppId(appsflyerAppId: String?) = apply { this.appsflyerAppId = appsflyerAppId }

        fun appsflyerDeviceId(appsflyerDeviceId: String?) = apply { this.appsflyerDeviceId = appsflyerDeviceId }

        fun deviceType(deviceType: String?) = apply { this.deviceType = deviceType }

        fun clientInfo(clientInfo: ClientInfo?) = apply { this.clientInfo = clientInfo }

        fun build() = MobileTrackingParams(this)
    }
}
