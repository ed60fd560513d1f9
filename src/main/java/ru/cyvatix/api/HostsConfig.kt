package ru.cyvatix.api

/**
 * Hosts of the app's own servers: the flight search engine's base address.
 */
class HostsConfig(val flightEngineHost: String)
