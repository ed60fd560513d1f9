/*
 * Bundles a month view's settings: cell click listener, today's date, row height, day background
 * and text colour resources, title colour value and an optional locale.
 */
package com.calbelor.ui.view.calendar

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.util.Locale
import org.threeten.bp.LocalDate

data class MonthViewOptions(
    val listener: ((MonthCellDescriptor) -> Unit)?,
    val today: LocalDate,
    val rowHeight: Int,
    @DrawableRes val dayBackgroundResId: Int,
    @ColorRes val dayTextColorResId: Int,
    @ColorInt val titleTextColor: Int,
    val locale: Locale?,
)
