package com.ixdelia.utils

// Information about the app taken from its build configuration
data class AppBuildInfo(
    val affiliateMarker: String?,
    val appName: String,
    val packageName: String?,
    val debug: Boolean,
    val store: String?,
    val appType: BuildInfo.AppType?,
    val buildType: BuildInfo.BuildType?,
    val versionName: String?,
    val versionCode: Int,
    val iosAppId: String?,
    val iosAppPackage: String?,
    val fileProviderAuthority: String?,
    val preferencesName: String?,
    val launchMainScheme: String?,
    val ratingFeaturesEnabled: Boolean,
    val subscriptionsFeatureEnabled: Boolean,
    val sharingTicketsEnabled: Boolean,
    val privacyPolicy: String,
    val shortenerServiceUrl: String?,
    val smartlookEnabled: Boolean
)
