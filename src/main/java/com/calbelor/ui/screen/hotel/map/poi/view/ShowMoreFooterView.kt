package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.screen.hotel.map.poi.ShowMoreListItem
import com.calbelor.ui.view.recycler.ItemView

/**
 * The "show more" row; a tap hands the section id to onClick.
 */
class ShowMoreFooterView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs), ItemView<ShowMoreListItem> {

    /** Set when the view is created. */
    var onClick: ((String) -> Unit)? = null

    override fun bindTo(model: ShowMoreListItem) {
        text = model.title
        onSafeClick { onClick?.invoke(model.id) }
    }
}
