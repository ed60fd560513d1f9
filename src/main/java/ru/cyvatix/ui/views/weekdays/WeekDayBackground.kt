/*
 * Adds a custom selected drawable state to a FrameLayout, so state-list backgrounds can react to
 * it. Setting selectedState calls refreshDrawableState, which rebuilds the state array through
 * onCreateDrawableState.
 */
package ru.cyvatix.ui.views.weekdays

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ru.cyvatix.core.R

class WeekDayBackground(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

  var selectedState: Boolean = false
    set(value) {
      field = value
      refreshDrawableState()
    }

  override fun onCreateDrawableState(extraSpace: Int): IntArray =
      if (selectedState) {
        // Asks the parent for one extra slot, which mergeDrawableStates then fills with
        // STATE_SELECTED.
        super.onCreateDrawableState(extraSpace + 1)
            .apply { mergeDrawableStates(this, STATE_SELECTED) }
      } else {
        super.onCreateDrawableState(extraSpace)
      }

  companion object {
    @JvmField
    val STATE_SELECTED = intArrayOf(R.attr.state_selected)
  }
}
