package ru.cyvatix.screen.region.domain.usecase

import ru.cyvatix.screen.region.domain.entity.Region

/**
 * The regions to choose from whose name or country code contains the query, ignoring case; all of
 * them for a blank query.
 */
class SearchAvailableRegionsUseCase(private val getAvailableRegions: GetAvailableRegionsUseCase) {

    operator fun invoke(query: String): List<Region> {
        val regions = getAvailableRegions()
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return regions
        return regions.filter { region ->
            region.name.contains(trimmed, ignoreCase = true) || region.country.contains(trimmed, ignoreCase = true)
        }
    }
}
