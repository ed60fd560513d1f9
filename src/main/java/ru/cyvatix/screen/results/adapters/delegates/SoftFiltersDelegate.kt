/*
 * Renders the soft-filters notice as a row type in the results list, with a subtitle that holds
 * two tappable phrases. One phrase asks to change filters and the other asks to change dates. The
 * ViewHolder builds the whole subtitle once in its init block. It appends plain text, then each
 * link phrase, and records the builder length before each append so the colour span and the click
 * span cover exactly that phrase. Because the row shows no per-item data, binding does nothing,
 * and taps reach the Listener through the ClickableSpans.
 */
package ru.cyvatix.screen.results.adapters.delegates

import cyvatix.flights.search.results.baseitem.ResultItem

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.DoubleClickPreventer
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import java.util.concurrent.TimeUnit

import ru.cyvatix.screen.results.viewmodel.SoftFiltersViewModel
import ru.bruimafia.officialtickets.R

class SoftFiltersDelegate(
    val listener: Listener,
) : AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {

    /**
     * Receives the two link taps from the subtitle; no item data is passed.
     */
    interface Listener {

        fun onSoftFiltersChangeFiltersClicked()

        fun onSoftFiltersChangeDateClicked()
    }

    override fun isForViewType(resultItem: ResultItem, list: MutableList<ResultItem>, position: Int): Boolean {
        return resultItem is SoftFiltersViewModel
    }

    /**
     * Left empty on purpose: all content is fixed and was built when the holder was created, so a
     * recycled holder needs no update.
     */
    override fun onBindViewHolder(
        model: ResultItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_result_soft_filters, parent, false)
        return ViewHolder(view, listener)
    }

    /**
     * Receives the listener by constructor instead of being an inner class, so the spans it builds
     * can call it directly.
     */
    class ViewHolder(
        val containerView: View,
        val listener: Listener,
    ) : RecyclerView.ViewHolder(containerView) {

        init {
            // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, and
            // both phrases would stay inert.
            containerView.findViewById<TextView>(ru.cyvatix.core.R.id.subtitleView).movementMethod =
                LinkMovementMethod.getInstance()

            // SpannedString takes an immutable snapshot of the finished builder, after all spans
            // are in place.
            containerView.findViewById<TextView>(ru.cyvatix.core.R.id.subtitleView).text = SpannedString(SpannableStringBuilder().apply {
                append(itemView.getString(ru.cyvatix.core.R.string.results_label_soft_filters_subtitle_start))

                val changeFiltersSpan = object : ClickableSpan() {

                    // Each span owns its own preventer, so a tap on one phrase does not block a
                    // quick tap on the other; a click is dropped when preventDoubleClick returns
                    // true.
                    private val doubleClickPreventer = DoubleClickPreventer(300, TimeUnit.MILLISECONDS)

                    override fun onClick(widget: View) {
                        if (doubleClickPreventer.preventDoubleClick()) return
                        listener.onSoftFiltersChangeFiltersClicked()
                    }

                    // Overriding without calling super drops the default link underline and link
                    // colour, so the phrase colour comes only from the ForegroundColorSpan added
                    // below.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }

                // The length before the append is the phrase's start index. For example, if the
                // opening text has 10 characters and the phrase has 8, both spans cover indices 10
                // to 18.
                val filtersStart = length
                val filtersColor = itemView.getColor(ru.cyvatix.core.R.color.brand_primary_500)
                val filtersColorSpan = ForegroundColorSpan(filtersColor)
                append(itemView.getString(ru.cyvatix.core.R.string.results_label_soft_filters_subtitle_change_filters))
                // With INCLUSIVE_EXCLUSIVE, text inserted at the phrase start would join the span
                // but text added at its end would not, so the following " or " stays uncoloured
                // and is not clickable.
                setSpan(filtersColorSpan, filtersStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(changeFiltersSpan, filtersStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // The spaces are added here, around the connecting word, so that neither link span
                // includes them.
                append(" " + itemView.getString(ru.cyvatix.core.R.string.results_label_soft_filters_subtitle_or) + " ")

                val changeDateSpan = object : ClickableSpan() {

                    private val doubleClickPreventer = DoubleClickPreventer(300, TimeUnit.MILLISECONDS)

                    override fun onClick(widget: View) {
                        if (doubleClickPreventer.preventDoubleClick()) return
                        listener.onSoftFiltersChangeDateClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }

                // Measured after the connector has been appended, so the date span starts right
                // after " or ".
                val datesStart = length
                val datesColor = itemView.getColor(ru.cyvatix.core.R.color.brand_primary_500)
                val datesColorSpan = ForegroundColorSpan(datesColor)
                append(itemView.getString(ru.cyvatix.core.R.string.results_label_soft_filters_subtitle_change_dates))
                setSpan(datesColorSpan, datesStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(changeDateSpan, datesStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        }
    }
}
