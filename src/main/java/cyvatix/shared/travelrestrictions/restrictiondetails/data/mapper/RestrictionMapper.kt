/*
 * Converts a travel restriction network response into the domain Restriction model. The DTO's
 * flags, summary and transit are copied as they are, and the opening date string is parsed into a
 * LocalDate. Categories are rebuilt with each nested restriction's string id translated into a
 * RestrictionType, and categories without restrictions are dropped along the way.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper

import cyvatix.common.util.isNotNullNorEmpty
import cyvatix.explore.restrictions.domain.model.RestrictionDetails
import cyvatix.explore.restrictions.domain.model.RestrictionType
import cyvatix.shared.travelrestrictions.restrictiondetails.data.model.TravelRestrictionResponse
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.Restriction
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionCategory
import org.threeten.bp.LocalDate

internal object RestrictionMapper {

    /**
     * The function shares the model's name, so call sites read like a constructor. LocalDate.parse
     * throws DateTimeParseException when openingDate is present but not an ISO-8601 date, while a
     * null openingDate stays null.
     */
    fun Restriction(response: TravelRestrictionResponse): Restriction {
        val travelRestrictionDto = response.travelRestrictionDto

        return with(travelRestrictionDto) {
            // A null category list becomes an empty list. Any category whose restriction list is
            // null or empty is filtered out before mapping, so the result never holds an empty
            // category.
            Restriction(
                isOpenCountry = isOpen,
                openDate = openingDate?.let { LocalDate.parse(it) },
                isDirectAllowed = directAllowed,
                summary = summary,
                categories = categories
                    .orEmpty()
                    .filter { it.restrictions.isNotNullNorEmpty() }
                    .map { category ->
                        category.run {
                            RestrictionCategory(
                                title = title,
                                restrictions = restrictions.orEmpty().map { restriction ->
                                    restriction.run {
                                        // Id matching is exact and case-sensitive. For example,
                                        // "Visa" or any id not listed falls to
                                        // RestrictionType.UNKNOWN rather than throwing, so new
                                        // server ids still map instead of failing.
                                        RestrictionDetails(
                                            type = when (id) {
                                                "food" -> RestrictionType.FOOD_SERVICE
                                                "visa" -> RestrictionType.VISA
                                                "insurance" -> RestrictionType.INSURANCE
                                                "entry" -> RestrictionType.ENTRY
                                                "masks" -> RestrictionType.MASKS
                                                "internal" -> RestrictionType.INTERNAL
                                                "quarantine" -> RestrictionType.QUARANTINE
                                                "certificate" -> RestrictionType.CERTIFICATE
                                                else -> RestrictionType.UNKNOWN
                                            },
                                            isEnabled = isActive,
                                            title = title,
                                            brief = brief,
                                            description = description,
                                        )
                                    }
                                },
                            )
                        }
                    },
                transit = transit,
            )
        }
    }
}
