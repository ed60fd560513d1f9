/*
 * Fills an upsale card. The price delta goes on a button, and a label shows a duration title
 * followed by the duration delta, each in its own colour, with the delta in a medium font. Spans
 * are built in one builder and assigned to the text view at once. setUp finds its children by id
 * on each call, so they must already be inflated.
 */
package cyvatix.flights.search.ticket.presentation.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketUpsalesItem
import ru.cyvatix.ui.views.FlatTranslucentButton
import cyvatix.common.ui.text.style.TypefaceSpan
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class UpsaleItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    fun setUp(upsale: TicketUpsalesItem.Upsale) {
        findViewById<FlatTranslucentButton>(R.id.tvPriceDelta).text = upsale.priceDelta
        val tvText = findViewById<TextView>(CoreR.id.tvText)
        val durationDelta = upsale.durationDelta
        // Text parts with their colors, and font resources with the [start, end) ranges they cover
        val colorParts = LinkedHashMap<String, Int>()
        // colorParts is keyed by text, so a delta equal to the title text would only update the
        // title entry's colour and one part would be dropped.
        val fontRanges = LinkedHashMap<Int, Array<Int>>()
        val textColor = ResourcesCompat.getColor(
            resources,
            R.color.ticket_details_sale_up_item_text_primary,
            null
        )
        val separately = ResourcesCompat.getColor(
            resources,
            R.color.ticket_details_sale_up_item_text_positive,
            null
        )
        val durationTitle = resources.getString(CoreR.string.sale_up_item_duration) + " "
        colorParts[durationTitle] = textColor
        colorParts[durationDelta] = separately
        // The range starts right after the title, including its trailing space. For example, a
        // title of 10 characters with the space and a 5-character delta give [10, 15), covering
        // only the delta.
        fontRanges[CoreR.font.roboto_medium] =
            arrayOf(durationTitle.length, durationTitle.length + durationDelta.length)

        val builder = SpannableStringBuilder()
        for ((part, color) in colorParts) {
            builder.append(part)
            builder.setSpan(
                ForegroundColorSpan(color),
                builder.length - part.length,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        for ((fontRes, ranges) in fontRanges) {
            val font: Typeface? = ResourcesCompat.getFont(context, fontRes)
            // Ranges hold start/end pairs, hence the step of two. If the font fails to load,
            // continue skips the span and the text keeps its default typeface.
            for (i in ranges.indices step 2) {
                builder.setSpan(TypefaceSpan(font ?: continue), ranges[i], ranges[i + 1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        tvText.text = builder
        setBackgroundResource(CoreR.drawable.card_view_default_selector)
    }
}
