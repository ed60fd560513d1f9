/*
 * Picks the default region code. The app's stored region wins if remote config lists it as a
 * priority region, then the device region under the same test. Otherwise a Russian system language
 * gives RU and anything else gives US.
 */
package ru.cyvatix.repositories.locale.provider

import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.common.preferences.AppPreferences
import java.util.Locale
import ru.cyvatix.core.locale.RegionProvider
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase

class CyvatixDefaultRegionProvider(
    val appPreferences: AppPreferences,
    @param:Firebase val remoteConfigRepository: AsRemoteConfigRepository,
    val regionProvider: RegionProvider,
    val systemLanguage: String
) : DefaultRegionProvider {

    override fun defaultRegion(): String {
        val appRegion = appPreferences.appRegion.get().toUpperCase(Locale.getDefault())
        // The SIM card region is preferred over the system region. When both are null, the device
        // branch below is skipped. All codes are uppercased, so matching against priority regions
        // ignores case.
        val deviceRegion = (regionProvider.simCardRegion() ?: regionProvider.systemRegion())?.toUpperCase(Locale.getDefault())
        val priorityRegions = remoteConfigRepository.priorityRegions().map { region -> region.toUpperCase(Locale.getDefault()) }
        val region = when {
            priorityRegions.contains(appRegion) -> appRegion
            deviceRegion != null && priorityRegions.contains(deviceRegion) -> deviceRegion
            systemLanguage == "ru" -> "RU"
            else -> "US"
        }
        return region
    }
}
