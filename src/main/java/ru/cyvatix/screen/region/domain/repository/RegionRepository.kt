package ru.cyvatix.screen.region.domain.repository

import ru.cyvatix.screen.region.domain.entity.Region

/**
 * Regions the app can be set to, and the one it is set to now.
 */
interface RegionRepository {
    val availableRegions: List<Region>
    val currentRegion: Region
}
