package com.calbelor.api.model.format

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates as the hotels server writes them, e.g. "2024-05-31".
 */
object ServerDateFormatter {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Throws DateTimeParseException when the text is not an ISO date, such as "31.05.2024".
     */
    fun fromServerFormat(date: String): LocalDate = LocalDate.parse(date, formatter)

    /**
     * Pads to four-digit years and two-digit months and days.
     */
    fun toServerFormat(date: LocalDate): String = formatter.format(date)
}
