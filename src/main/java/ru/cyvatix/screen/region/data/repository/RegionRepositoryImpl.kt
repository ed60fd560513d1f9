/*
 * Builds Region values from the JVM locale data. The list comes from every available locale, and
 * the current region comes from the default locale, each pairing the country code with its
 * localized display name.
 */
package ru.cyvatix.screen.region.data.repository

import java.util.Locale

import ru.cyvatix.screen.region.domain.entity.Region
import ru.cyvatix.screen.region.domain.repository.RegionRepository

class RegionRepositoryImpl : RegionRepository {

    /**
     * This is recomputed on every read with one entry per locale. Language-only locales give empty
     * fields, and locales that share a country give duplicates.
     */
    override val availableRegions: List<Region>
        get() = Locale.getAvailableLocales().map {
            Region(
                name = it.displayCountry,
                country = it.country
            )
        }

    override val currentRegion: Region
        get() {
            val locale = Locale.getDefault()
            return Region(
                name = locale.displayCountry,
                country = locale.country
            )
        }
}
