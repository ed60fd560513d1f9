/*
 * Text item view for a gallery section header; binding a string just sets it as the displayed
 * text.
 */
package com.calbelor.ui.screen.hotel.gallery.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.view.recycler.ItemView

class GalleryTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<String> {

    override fun bindTo(model: String) {
        text = model
    }
}
