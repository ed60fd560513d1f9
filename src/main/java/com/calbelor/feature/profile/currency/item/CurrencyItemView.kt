/*
 * Shows one CurrencyItemModel in a row: bindTo writes the code and the name into their text views,
 * and shows the selection mark only for the chosen currency.
 */
package com.calbelor.feature.profile.currency.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

/**
 * A currency row: code, name and a mark on the chosen currency.
 */
class CurrencyItemView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<CurrencyItemModel> {

    override fun bindTo(model: CurrencyItemModel) {
        findViewById<TextView>(R.id.codeView).text = model.code
        findViewById<TextView>(R.id.nameView).text = model.name
        // GONE rather than INVISIBLE, so on rows that are not chosen the mark takes no space in
        // the layout.
        findViewById<View>(R.id.selectedView).visibility = if (model.isSelected) View.VISIBLE else View.GONE
    }
}
