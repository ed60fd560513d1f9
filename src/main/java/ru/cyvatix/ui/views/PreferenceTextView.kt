/*
 * A clickable ConstraintLayout row with a title and a value text. title and value are observable
 * properties whose observers write each new string straight into their TextView. As a result, both
 * the attributes read in init and later assignments update the views. The row uses the theme's
 * selectable item background for touch feedback.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.properties.Delegates
import ru.cyvatix.base.R.styleable
import ru.bruimafia.officialtickets.R

class PreferenceTextView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
  /**
   * The observer runs only on assignment, so the initial "" never reaches the view; it looks up
   * the TextView each time, which needs the layout already inflated.
   */
  var title: String by Delegates.observable("") { _, _, newValue ->
    findViewById<TextView>(ru.cyvatix.core.R.id.titleTextView).text = newValue
  }

  var value: String by Delegates.observable("") { _, _, newValue ->
    findViewById<TextView>(R.id.valueTextView).text = newValue
  }

  init {
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(R.layout.view_preference_text, this, true) as PreferenceTextView

    with(context.theme.obtainStyledAttributes(attrs, styleable.PreferenceTextView, 0, 0)) {
      // Only attributes that are present are assigned; absent ones leave the text the inflated
      // layout already shows.
      if (hasValue(0)) {
        title = getText(0).toString()
      }
      if (hasValue(1)) {
        value = getText(1).toString()
      }
      recycle()
    }

    setupClickEvents()
  }

  private fun setupClickEvents() {
    isClickable = true
    isFocusable = true
    val outValue = TypedValue()
    // resolveAttribute with resolveRefs true yields the resourceId of the theme's
    // selectableItemBackground, which then becomes this view's background.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
  }
}
