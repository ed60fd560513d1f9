/*
 * A function shape for region checks, which IsValidRegionUseCase's invoke operator matches.
 */
package ru.cyvatix.screen.region.domain.usecase

import ru.cyvatix.screen.region.domain.entity.Region

typealias RegionValidityCheck = (Region) -> Boolean
