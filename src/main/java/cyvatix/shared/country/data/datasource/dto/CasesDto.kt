package cyvatix.shared.country.data.datasource.dto

import kotlinx.serialization.Serializable

/**
 * A country's name in one language; [su] is the plain (nominative) form.
 */
@Serializable
data class CasesDto(
    val su: String? = null,
)
