/*
 * Fills the header subtitle from the summary review count, joining a plural count phrase and a
 * fixed secondary phrase with a space.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getQuantityString
import cyvatix.common.ui.util.getString
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class DetailedReviewsHeaderView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ItemView<Item.Header> {

    override fun bindTo(model: Item.Header) {
        // A count of zero or less hides the subtitle, although its text is still built below.
        findViewById<TextView>(R.id.subtitle).isVisible = model.summaryData.reviewCount > 0
        findViewById<TextView>(R.id.subtitle).text = buildString {
            val reviewCount = model.summaryData.reviewCount
            // reviewCount is passed both as the count and as the format argument. For 12 reviews,
            // the text is the plural phrase for 12, a space, then the secondary string.
            append(getQuantityString(R.plurals.hl_hotel_reviews_detailed_header_subtitle_primary, reviewCount, reviewCount))
            append(' ')
            append(getString(R.string.hl_hotel_reviews_detailed_header_subtitle_secondary))
        }
    }

    override fun bindTo(model: Item.Header, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
