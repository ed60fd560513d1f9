/*
 * Gives ToggleGroup views for TextItem models by inflating the text toggle layout. isViewForModel
 * refuses every other model kind.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.ui.screen.filters.widget.toggle.item.TextToggleItemView
import ru.cyvatix.core.R

class TextToggleItemDelegate : ToggleItemDelegate<ToggleItemModel, View>() {

    override fun isViewForModel(item: ToggleItemModel): Boolean = item is ToggleItemModel.TextItem

    override fun createView(group: ViewGroup): View {
        val inflater = group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The cast throws ClassCastException if the layout's root is not a TextToggleItemView; the
        // view is left unattached for the caller to add.
        return inflater.inflate(
            R.layout.hl_view_toggle_text,
            group,
            false
        ) as TextToggleItemView
    }
}
