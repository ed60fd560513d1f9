/*
 * Shows a HeaderListItem as one line of text in the neighbourhood sheet. Binding only sets the
 * text, so a reused view gets the new title.
 */
package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.hotel.map.poi.HeaderListItem
import com.calbelor.ui.view.recycler.ItemView

/**
 * A section title of the neighbourhood sheet.
 */
class PoiScoreHeaderView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs), ItemView<HeaderListItem> {

    override fun bindTo(model: HeaderListItem) {
        text = model.title
    }
}
