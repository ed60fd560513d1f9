package com.tencent.wxop.stat.common

import android.content.Context
import android.text.format.DateFormat
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Formats flight schedule times in the device's 12- or 24-hour style, e.g. "14:05" or "2:05 PM".
 */
class ScheduleTimeFormatter(private val context: Context) {

    fun format(time: LocalTime): String {
        val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return time.format(DateTimeFormatter.ofPattern(pattern))
    }
}
