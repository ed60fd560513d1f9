/*
 * Parses server time strings in 24-hour "HH:mm" form, such as "09:05", into LocalTime values.
 */
package com.calbelor.api.model.format

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

object ServerTimeFormatter {

    private val dateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun fromServerFormat(date: kotlin.String): LocalTime = LocalTime.parse(date, dateTimeFormatter)
}
