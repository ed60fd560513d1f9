/*
 * Item view for a review count: bindTo passes the integer as the format argument of the
 * hl_rating_highlights_more string and shows the result.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class RatingsOverallMoreView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<Int> {

    override fun bindTo(reviews: Int) {
        findViewById<TextView>(R.id.textView).text = context.getString(R.string.hl_rating_highlights_more, reviews)
    }
}
