/*
 * One row of the gate list, showing the gate's name beside a radio button that reflects the
 * checked flag.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.ui.view.recycler.ItemView
import kotlinx.android.synthetic.main.hl_view_review_gate_item.view.*

class ReviewGateItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    ItemView<ReviewGateItemModel> {

    // Both fields are set on every bind, so a recycled row never keeps the previous gate's state.
    override fun bindTo(model: ReviewGateItemModel) {
        radioBtn.isChecked = model.checked
        gateName.text = model.gate.name
    }

}
