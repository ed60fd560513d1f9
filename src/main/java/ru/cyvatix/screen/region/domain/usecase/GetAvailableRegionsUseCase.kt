package ru.cyvatix.screen.region.domain.usecase

import ru.cyvatix.screen.region.domain.entity.Region
import ru.cyvatix.screen.region.domain.repository.RegionRepository

/**
 * The regions to choose from: valid ones only, one per country, ordered by name.
 */
class GetAvailableRegionsUseCase(
    private val isValidRegion: IsValidRegionUseCase,
    private val regionRepository: RegionRepository
) {

    operator fun invoke(): List<Region> =
        regionRepository.availableRegions
            .filter { isValidRegion(it) }
            .distinctBy { RegionCountryProperty.get(it) }
            .sortedWith(RegionNameComparator())
}
