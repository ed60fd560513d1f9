/*
 * Shows one guest count row with a title, a subtitle, a locale-formatted count and plus and minus
 * buttons. The create method inflates the layout and stores the texts and callback. Later,
 * onAttachedToWindow copies those texts into the views and wires the buttons. Each bindTo stores
 * the model and refreshes the count and the enabled state of both buttons. Clicks do not change
 * the row; they only pass the proposed new count to the callback, and the row shows it once a new
 * model is bound.
 */
package com.calbelor.ui.screen.searchform.nested.guests.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import java.text.NumberFormat
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

internal class GuestCountItemView(
  context: Context,
  attrs: AttributeSet,
) :
  ConstraintLayout(context, attrs),
  ItemView<GuestViewModel.GuestCount> {

  private lateinit var model: GuestViewModel.GuestCount

  private lateinit var titleValue: String
  private lateinit var subTitleValue: String
  lateinit var callback: (Int) -> Unit

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    findViewById<TextView>(R.id.guestTitle).text = titleValue
    findViewById<TextView>(R.id.guestSubTitle).text = subTitleValue
    // The model is read at click time, so the latest bound count is used: with count 3, plus sends
    // 4 and minus sends 2.
    findViewById<ImageButton>(R.id.increment)
      .setOnClickListener { callback(model.count + 1) }
    findViewById<ImageButton>(R.id.decrement)
      .setOnClickListener { callback(model.count - 1) }
  }

  override fun bindTo(model: GuestViewModel.GuestCount) {
    this.model = model

    findViewById<TextView>(R.id.count).text = model.count.format()
    findViewById<ImageButton>(R.id.increment).isEnabled = model.incrementEnabled
    findViewById<ImageButton>(R.id.decrement).isEnabled = model.decrementEnabled
  }

  companion object {
    @JvmStatic
    fun create(
      parent: ViewGroup,
      titleValue: String,
      subTitleValue: String,
      callback: (Int) -> Unit,
    ): GuestCountItemView {
      // The cast only succeeds when the layout's root element is this class.
      return ((parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.hl_guests_picker_item, parent, false)
        as GuestCountItemView)
        .apply {
          this.titleValue = titleValue
          this.subTitleValue = subTitleValue
          this.callback = callback
        }
    }
  }
}

/** The count written as the user's locale writes whole numbers. */
private fun Int.format(): String = NumberFormat.getIntegerInstance().format(this)
