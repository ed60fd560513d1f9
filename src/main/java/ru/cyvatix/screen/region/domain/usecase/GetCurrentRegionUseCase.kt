/*
 * Hands back the repository's current region as it is, with no filtering or validation.
 */
package ru.cyvatix.screen.region.domain.usecase

import ru.cyvatix.screen.region.domain.entity.Region
import ru.cyvatix.screen.region.domain.repository.RegionRepository

class GetCurrentRegionUseCase(private val regionRepository: RegionRepository) {

    operator fun invoke(): Region = regionRepository.currentRegion
}
