/*
 * Holds the shared yyyy-MM-dd formatter used for the date values in explore statistics parameters.
 */
package cyvatix.explore.statistics

import org.threeten.bp.format.DateTimeFormatter

internal object ExploreStatisticsParamsFactory {

    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
}
