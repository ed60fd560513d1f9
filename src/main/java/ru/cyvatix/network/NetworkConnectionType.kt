package ru.cyvatix.network

/**
 * The kind of network the device is on; statistics send its ordinal.
 */
enum class NetworkConnectionType {
    UNKNOWN,
    WIFI,
    MOBILE_3G
}
