/*
 * Placeholder list item for the price filter card that binds nothing of its own.
 */
package com.calbelor.ui.screen.search.list.card.price

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView

class PriceFilterCardPlaceholderView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(
    context,
    attrs
), ItemView<Any> {

    /**
     * Only checks the model type: the cast throws ClassCastException for any model other than
     * PriceFilterPlaceholder.
     */
    override fun bindTo(model: Any) {
        val filterPlaceholder = model as ResultsItemModel.PriceFilterPlaceholder
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        val filterPlaceholder = model as ResultsItemModel.PriceFilterPlaceholder
        // Payload binding goes to the ItemView default after the same type check.
        super<ItemView>.bindTo(filterPlaceholder, payloads)
    }
}
