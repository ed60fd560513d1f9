/*
 * A results-list card shown when the list is empty. Both bind methods only cast the model to
 * ResultsItemModel.ToughFilters, so any other model throws ClassCastException.
 */
package com.calbelor.ui.screen.search.list.card.tough

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView

class ToughFiltersCardView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs), ItemView<Any> {

    override fun bindTo(model: Any) {
        model as ResultsItemModel.ToughFilters
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        // Once the cast passes, it hands on to ItemView's default payload handling.
        model as ResultsItemModel.ToughFilters
        super.bindTo(model, payloads)
    }
}
