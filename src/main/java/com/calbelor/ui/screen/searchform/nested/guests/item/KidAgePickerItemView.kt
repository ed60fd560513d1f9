/*
 * Shows one kid's age row. The buttons are wired once after inflation and send the kid's id with
 * the age plus or minus one to the callback. Each bindTo stores the model and refreshes the title,
 * the age text and the enabled state of both buttons.
 */
package com.calbelor.ui.screen.searchform.nested.guests.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.getQuantityString
import cyvatix.common.ui.util.getString
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

internal class KidAgePickerItemView(
  context: Context,
  attrs: AttributeSet?,
) :
  ConstraintLayout(context, attrs),
  ItemView<GuestViewModel.KidAge> {

  private lateinit var model: GuestViewModel.KidAge

  lateinit var callback: (Int, Int) -> Unit

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The model and callback are lateinit, so both must be set before the first click.
    findViewById<ImageButton>(R.id.increment)
      .setOnClickListener { callback(model.id, model.age + 1) }
    findViewById<ImageButton>(R.id.decrement)
      .setOnClickListener { callback(model.id, model.age - 1) }
  }

  override fun bindTo(model: GuestViewModel.KidAge) {
    this.model = model

    // The id is zero-based, so id 0 is titled as kid 1.
    val idText = context.getString(R.string.hl_guests_kid_id, model.id + 1)
    findViewById<TextView>(R.id.kidTitle).text = idText

    val age = model.age
    // Age 0 uses its own string instead of the plural form. Age 3 goes through the plural
    // resource, with 3 as both the quantity and the format argument.
    val ageText = if (age == 0) getString(R.string.hl_guests_age_zero) else {
      getQuantityString(R.plurals.hl_guests_age, age, age)
    }
    findViewById<TextView>(R.id.count).text = ageText
    findViewById<ImageButton>(R.id.increment).isEnabled = model.incrementEnabled
    findViewById<ImageButton>(R.id.decrement).isEnabled = model.decrementEnabled
  }
}
