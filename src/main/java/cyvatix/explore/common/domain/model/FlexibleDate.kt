/*
 * Serializable ThreeTen LocalDate paired with an integer day range.
 */
package cyvatix.explore.common.domain.model

import cyvatix.explore.common.domain.serialization.LocalDateSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

@Serializable
data class FlexibleDate(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate,
    val daysRange: Int
)
