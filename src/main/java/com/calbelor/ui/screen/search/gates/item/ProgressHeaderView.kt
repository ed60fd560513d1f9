/*
 * Header card for the gate list, inflated from XML; it carries no data, so binding its Unit model
 * does nothing.
 */
package com.calbelor.ui.screen.search.gates.item

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.calbelor.ui.view.recycler.ItemView

class ProgressHeaderView(
    context: Context,
    attributeSet: AttributeSet
) : CardView(context, attributeSet), ItemView<Unit> {

    override fun bindTo(model: Unit) = Unit
}
