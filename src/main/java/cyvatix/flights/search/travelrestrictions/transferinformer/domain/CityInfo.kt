/*
 * City and country names in grammatical cases; either one may be null.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.domain

internal data class CityInfo(
    val nameInPrepositionalCase: String?,
    val countryNameInGenitiveCase: String?,
)
