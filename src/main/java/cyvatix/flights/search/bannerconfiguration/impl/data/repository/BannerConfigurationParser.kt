/*
 * Decodes a JSON array string into banner configuration DTOs, returning null instead of throwing
 * when decoding fails.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import cyvatix.flights.search.bannerconfiguration.impl.data.model.BannerConfigDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class BannerConfigurationParser {

    fun parse(jsonString: String): List<BannerConfigDto>? {
        return try {
            Json.decodeFromString(
                ListSerializer(BannerConfigDto.serializer()), jsonString
            )
        } catch (e: Exception) {
            // Null, not an empty list, lets callers tell a failure apart from an empty array.
            null
        }
    }

}
