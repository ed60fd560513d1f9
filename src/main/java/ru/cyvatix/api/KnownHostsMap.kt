package ru.cyvatix.api

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * Hosts of the app's servers and the static IP addresses to reach them at when the system DNS
 * fails, as the remote config gives them (empty until the config has one).
 */
internal class KnownHostsMap(
    private val remoteConfigRepository: AsRemoteConfigRepository
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> = remoteConfigRepository.staticIpsMap()
}
