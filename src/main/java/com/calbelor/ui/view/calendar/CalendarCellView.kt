package com.calbelor.ui.view.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calbelor.ui.view.calendar.MonthCellDescriptor.RangeState
import ru.cyvatix.core.R

/**
 * One day of the calendar. Its look follows its state: days of other months are hidden, days that
 * cannot be picked are faded, selected days and the days of a range are marked with the accent
 * colour (the range ends fully, its middle lighter).
 */
class CalendarCellView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var isSelectable: Boolean = false
        set(value) {
            field = value
            updateLook()
        }
    private var isCurrentMonth = true
    private var isInactive = false
    private var rangeState = RangeState.NONE
    @ColorRes private var dayTextColorResId = R.color.hl_calendar_picker_day_txt_default

    init {
        gravity = Gravity.CENTER
    }

    fun setDayTextColor(@ColorRes resId: Int) {
        dayTextColorResId = resId
        updateLook()
    }

    fun setCurrentMonth(currentMonth: Boolean) {
        isCurrentMonth = currentMonth
        updateLook()
    }

    fun setInactive(inactive: Boolean) {
        isInactive = inactive
        updateLook()
    }

    fun setRangeState(state: RangeState) {
        rangeState = state
        updateLook()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateLook()
    }

    private fun updateLook() {
        visibility = if (isCurrentMonth) VISIBLE else INVISIBLE
        setTextColor(ContextCompat.getColor(context, dayTextColorResId))
        alpha = if (isSelectable && !isInactive) 1f else 0.4f
        setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        val marked = isSelected || rangeState != RangeState.NONE
        background?.mutate()?.alpha = when {
            !marked -> 0
            rangeState == RangeState.MIDDLE -> 90
            else -> 255
        }
    }
}
