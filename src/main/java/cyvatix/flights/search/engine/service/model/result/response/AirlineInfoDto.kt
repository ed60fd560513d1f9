package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * name is the default name; nameTranslations holds it by language code.
 */
@Serializable
data class AirlineInfoDto(
    val name: String? = null,
    val nameTranslations: Map<String, String>? = null,
    val allianceName: String? = null,
    val isLowcost: Boolean = false,
    val siteName: String? = null,
    val brandColor: String? = null,
)
