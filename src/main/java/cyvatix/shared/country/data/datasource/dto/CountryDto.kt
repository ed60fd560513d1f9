/*
 * Serializable model pairing an iata code with CasesDto translations keyed by string.
 */
package cyvatix.shared.country.data.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class CountryDto(
    val iata: String,
    val translations: Map<String, CasesDto>,
)
