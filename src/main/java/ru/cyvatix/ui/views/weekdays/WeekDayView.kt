/*
 * A clickable day-of-week cell. Its state sets the enabled flag, the background's selected
 * drawable state and the text color. A click toggles between UNSELECTED and SELECTED and reports
 * the day and its new state through listener. setWeekDay must run before any click, because the
 * click handler reads the lateinit weekDay.
 */
package ru.cyvatix.ui.views.weekdays

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cyvatix.common.ui.util.getColor

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

import ru.cyvatix.ui.views.weekdays.viewmodel.WeekDayState
import ru.cyvatix.ui.views.weekdays.viewmodel.WeekDayState.SELECTED
import ru.cyvatix.ui.views.weekdays.viewmodel.WeekDayState.UNSELECTED
import ru.cyvatix.utils.extentions.disable
import ru.cyvatix.utils.extentions.enable
import ru.bruimafia.officialtickets.R

class WeekDayView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

  /**
   * Reading this before setWeekDay throws UninitializedPropertyAccessException, so a click on a
   * cell with no day set fails.
   */
  private lateinit var weekDay: DayOfWeek
  var state: WeekDayState = UNSELECTED
    set(value) {
      field = value
      when (value) {
        // This looks the same as UNSELECTED. The only difference is the disable() call.
        WeekDayState.UNAVAILABLE -> {
          disable()
          findViewById<WeekDayBackground>(R.id.backgroundView).selectedState = false
          findViewById<TextView>(R.id.weekDayTextView).setTextColor(getColor(ru.cyvatix.core.R.color.ink_500))
        }
        UNSELECTED -> {
          enable()
          findViewById<WeekDayBackground>(R.id.backgroundView).selectedState = false
          findViewById<TextView>(R.id.weekDayTextView).setTextColor(getColor(ru.cyvatix.core.R.color.ink_500))
        }
        SELECTED -> {
          enable()
          findViewById<WeekDayBackground>(R.id.backgroundView).selectedState = true
          findViewById<TextView>(R.id.weekDayTextView).setTextColor(getColor(ru.cyvatix.core.R.color.white))
        }
      }
    }
  var listener: ((DayOfWeek, WeekDayState) -> Unit)? = null

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The listener is attached to the whole cell, not to its child views.
    setOnClickListener {
      // The toggle checks only for UNSELECTED, so any other state becomes UNSELECTED. The state is
      // assigned first, so the listener receives the new value.
      state = if (state == UNSELECTED) SELECTED else UNSELECTED
      listener?.invoke(weekDay, state)
    }
  }

  fun setWeekDay(weekDay: DayOfWeek) {
    this.weekDay = weekDay
    // Gives the short name in the default locale, for example MONDAY becomes "Mon" under an
    // English locale.
    val weekDayString = weekDay.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    findViewById<TextView>(R.id.weekDayTextView).text = weekDayString
  }
}
