/*
 * Shows one review quote string in its quote TextView; SummarizedReviewsItemView inflates one of
 * these for each quote.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.calbelor.ui.view.recycler.ItemView

import ru.cyvatix.core.R

class SummarizedReviewsItemQuoteView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs),
    ItemView<String> {

    override fun bindTo(data: String) {
        findViewById<TextView>(R.id.quote).text = data
    }
}
