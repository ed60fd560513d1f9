/*
 * Derives hotel-screen strings from API models: a city's point-of-interest category strings for
 * its supported seasons, and a localized photo-gallery title for each property type.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.api.model.City
import com.calbelor.api.model.PropertyType.Simple
import com.calbelor.api.model.Season
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.core.R

/**
 * Keeps one entry per qualifying season in season order, so two seasons mapping to the same string
 * yield duplicates; categories missing from the map become empty strings and are dropped.
 */
fun City.collectSeasonPoiCategories(): List<String> {
    return seasons
        .asSequence()
        .filter { Season.SUPPORTED_CATEGORIES.contains(it.category) }
        .map { Season.SEASON_TO_POIS[it.category].orEmpty() }
        .filter { it.isNotEmpty() }
        .toList()
}

fun Simple.toGalleryTitle(stringProvider: StringProvider): String = with(stringProvider) {
    when (this@toGalleryTitle) {
        Simple.HOTEL -> getString(R.string.hl_photos_hotel)
        Simple.MOTEL -> getString(R.string.hl_photos_motel)
        Simple.HOSTEL -> getString(R.string.hl_photos_hostel)
        Simple.PROPERTY -> getString(R.string.hl_photos_property)
    }
}
