/*
 * A horizontal row showing adult, child and infant counts, each next to an icon. init inflates the
 * row, reads a text color and an icon color from attributes, tints all three icons and colors all
 * three texts once. setData writes the counts; the child and infant icon and text are hidden when
 * their count is zero, while adults always stay visible.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.cyvatix.base.R.styleable
import ru.cyvatix.core.search.params.Passengers
import ru.bruimafia.officialtickets.R

class PassengersView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  private var iconColor = 0
  private var textColor = 0

  init {
    gravity = Gravity.CENTER_VERTICAL
    orientation = HORIZONTAL
    LayoutInflater.from(context).inflate(R.layout.view_passengers, this, true)
    val typedArray = context.obtainStyledAttributes(attrs, styleable.PassengersView, 0, 0)
    // Styleable index 1 is the text color and index 0 the icon color; an absent attribute gives 0.
    textColor = typedArray.getColor(1, 0)
    iconColor = typedArray.getColor(0, 0)
    typedArray.recycle()

    // SRC_IN keeps each icon's shape but paints it entirely in iconColor.
    findViewById<ImageView>(R.id.adultsIcon).setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    findViewById<ImageView>(R.id.childrenIcon).setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    findViewById<ImageView>(R.id.infantsIcon).setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

    findViewById<TextView>(R.id.adultsText).setTextColor(textColor)
    findViewById<TextView>(R.id.childrenText).setTextColor(textColor)
    findViewById<TextView>(R.id.infantsText).setTextColor(textColor)
  }

  private fun setUpChildren(children: Int) {
    // Icon and text visibility follow the count: children = 0 hides both, though the text is still
    // set to "0".
    findViewById<ImageView>(R.id.childrenIcon).isVisible = children != 0
    findViewById<TextView>(R.id.childrenText).isVisible = children != 0
    findViewById<TextView>(R.id.childrenText).text = children.toString()
  }

  private fun setUpInfants(infants: Int) {
    findViewById<ImageView>(R.id.infantsIcon).isVisible = infants != 0
    findViewById<TextView>(R.id.infantsText).isVisible = infants != 0
    findViewById<TextView>(R.id.infantsText).text = infants.toString()
  }

  /**
   * Adults text is set without any visibility change, so a count of 0 is shown as "0".
   */
  fun setData(passengers: Passengers) {
    findViewById<TextView>(R.id.adultsText).text = passengers.adults.toString()
    setUpChildren(passengers.children)
    setUpInfants(passengers.infants)
  }
}
