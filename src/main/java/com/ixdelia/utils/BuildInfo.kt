/*
 * Holds one read-only snapshot of build settings: identifiers, flags, store and sharing values,
 * and a nested bundle of third-party keys. Enums limit the build, app and hotel-search variants.
 */
package com.ixdelia.utils

/**
 * Only appName, referrer and the three Boolean flags are non-null, so readers must handle absence
 * of every other field.
 */
data class BuildInfo(
    val affiliateMarker: String?,
    val appName: String,
    val appType: AppType?,
    val buildType: BuildType?,
    val hotelsSearchMode: HotelsSearchMode?,
    val packageName: String?,
    val isInstant: Boolean,
    val debug: Boolean,
    val store: String?,
    val referrer: String,
    val marker: String?,
    val iosAppPackage: String?,
    val iosAppId: String?,
    val fileProviderAuthority: String?,
    val keys: Keys?,
    val shortenerServiceUrl: String?,
    val sharingHotelsEnabled: Boolean
) {
    enum class BuildType {
        DEV, QA, RELEASE
    }

    enum class AppType {
        CYVATIX, IXDELIA, CALBELOR, SDK
    }

    /**
     * Each mode carries an engine string that differs from its constant name, e.g. META gives
     * "meta".
     */
    enum class HotelsSearchMode(val engine: String) {
        BOOKING_EXCLUSIVE("booking"),
        META("meta")
    }

    /**
     * Every key is nullable except vkAppId, a plain Int that must always be set.
     */
    data class Keys(
        val appsflyerKey: String?,
        val facebookKey: String?,
        val firebaseDynamicLinkDomain: String?,
        val googleClientId: String?,
        val twitterKey: String?,
        val twitterSecretKey: String?,
        val vkAppId: Int,
        val lineChannelId: String?,
        val mailRuKey: String?,
        val mailRuSecretKey: String?,
        val okAppId: String?,
        val okAppKeyPublic: String?,
        val weChatAppId: String?,
        val weChatAppSecret: String?,
        val mapboxKey: String?,
    )
}
