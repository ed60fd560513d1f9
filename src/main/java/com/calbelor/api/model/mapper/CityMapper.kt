/*
 * Builds a City model from a Location proto, copying identity, naming, country and coordinate
 * fields directly and flattening the per-category season map into one list of Season entries. The
 * caller's favorite flag becomes metaSearchRequired.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Season
import com.calbelor.api.proto.Location
import org.threeten.bp.LocalDate

object CityMapper {

    fun map(proto: Location, isFavorite: Boolean): City {
        return City(
            id = proto.id,
            code = proto.code,
            name = proto.name,
            latinName = proto.latinName,
            fullName = proto.fullName,
            latinFullName = proto.latinFullName,
            parentNames = proto.parentsNames,

            countryId = proto.countryId,
            countryCode = proto.countryCode,
            countryName = proto.countryName,
            latinCountryName = proto.latinCountryName,

            centerCoordinates = proto.centerCoords.run { Coordinates(lat, lon) },
            hotelsCount = proto.propertyTypesCount.total,
            iatas = proto.iatasList,
            seasons = proto.seasonsMap.flatMap { (category, startEnd) ->
                buildList<Season> {
                    // Each category contributes zero, one or two seasons, depending on which of
                    // current and next are set; for example, a category with only a next season
                    // yields one entry.
                    if (startEnd.hasCurrentSeason()) {
                        add(startEnd.currentSeason.toSeason(category))
                    }
                    if (startEnd.hasNextSeason()) {
                        add(startEnd.nextSeason.toSeason(category))
                    }
                }
            },
            metaSearchRequired = isFavorite,
        )
    }

    /**
     * Both bounds go through LocalDate.parse, so from and to must be ISO-8601 dates; otherwise
     * parsing throws and the whole city mapping fails.
     */
    fun Location.SeasonDate.toSeason(category: String): Season {
        return Season(
            category = category,
            startDate = LocalDate.parse(from),
            endDate = LocalDate.parse(to),
        )
    }
}
