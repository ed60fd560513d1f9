/*
 * Formats a LocalDate as yyyy-MM-dd text, for use as a joinToString transform.
 */
package cyvatix.explore.statistics

import org.threeten.bp.LocalDate

internal object DatesToString : (LocalDate) -> CharSequence {
    override fun invoke(date: LocalDate) = date.format(ExploreStatisticsParamsFactory.DATE_FORMATTER)
}
