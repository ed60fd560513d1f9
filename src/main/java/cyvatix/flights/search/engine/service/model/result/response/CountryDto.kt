/*
 * Country entry of the places dictionary, holding only its name.
 */
package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

@Serializable
data class CountryDto(
    val name: String,
)
