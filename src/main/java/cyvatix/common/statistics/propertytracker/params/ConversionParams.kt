/*
 * Holds install attribution data in which every field except the two Boolean flags may be null.
 */
package cyvatix.common.statistics.propertytracker.params

import org.threeten.bp.LocalDateTime

data class ConversionParams(
    val agency: String?,
    val campaign: String?,
    val installDate: LocalDateTime?,
    val deeplink: Boolean,
    val isInstant: Boolean,
    val installType: String?,
    val marker: String?,
    val mediaSource: String?,
    val startDate: LocalDateTime?,
    val startVersion: String?
)
