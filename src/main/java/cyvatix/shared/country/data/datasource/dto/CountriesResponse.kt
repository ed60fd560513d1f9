/*
 * Body of the countries reply: a data object whose "countries" array becomes countryDtos.
 */
package cyvatix.shared.country.data.datasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountriesResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        @SerialName("countries") val countryDtos: List<CountryDto>,
    )
}
