/*
 * Binds a plain text toggle model to a text view: its text, a selected state while checked, and,
 * from its enabled flag, clickability and either full or 0.4 alpha.
 */
package com.calbelor.ui.screen.filters.widget.toggle.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.view.recycler.ItemView

/**
 * A text toggle of a filter: selected while checked, faded while disabled.
 */
class TextToggleItemView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs), ItemView<ToggleItemModel> {

    override fun bindTo(model: ToggleItemModel) {
        // Throws ClassCastException for any subtype other than TextItem.
        model as ToggleItemModel.TextItem
        text = model.text
        isSelected = model.checked
        isEnabled = model.enabled
        alpha = if (model.enabled) 1f else 0.4f
    }
}
