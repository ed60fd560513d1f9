/*
 * Custom ConstraintLayout that shows one flight segment row: its duration, departure and arrival
 * codes, times, and a stop-over summary. Construction inflates the segment layout and resolves
 * three text colors once. setData then fills the inflated TextViews from a SegmentViewState, so it
 * depends on that inflation having run. Stop-overs become a span-colored string in which warning
 * color marks layovers with high-importance warnings. Two extension helpers build those spans and
 * compare warning levels.
 */
package cyvatix.flights.search.results.ticket

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cyvatix.common.date.getRoundedDurationString
import cyvatix.common.date.legacy.DateUtils
import cyvatix.flights.search.results.ticket.model.SegmentViewState
import cyvatix.flights.search.results.ticket.model.SegmentViewState.LayoverViewItem
import cyvatix.flights.search.results.ticket.model.SegmentViewState.LayoverViewItem.WarningState

import ru.cyvatix.core.R

class ResultTicketSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, null) {
    /**
     * Colors are resolved once per view, so a theme change needs a new view to pick up new values.
     */
    val colorPrimary = ContextCompat.getColor(context, R.color.segment_text_primary)
    val colorSecondary = ContextCompat.getColor(context, R.color.segment_text_secondary)
    val colorWarning = ContextCompat.getColor(context, R.color.segment_text_warning)

    init {
        // Attaches the layout's children to this view, which every findViewById in setData relies
        // on.
        inflate(context, R.layout.view_segment, this)
    }

    /**
     * The span covers only the text just appended: for "AB" plus "CDE" it spans 2 to 5.
     * EXCLUSIVE_EXCLUSIVE keeps text added later at either edge uncolored.
     */
    fun SpannableStringBuilder.appendColoredText(s: String, color: Int): SpannableStringBuilder {
        append(s)
        setSpan(ForegroundColorSpan(color), length - s.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * True if either the code or the duration warning reaches the given level, using the type's >=
     * ordering.
     */
    fun LayoverViewItem.hasAnyWarning(warningState: WarningState): Boolean {
        return iataWarningState >= warningState || durationWarningState >= warningState
    }

    fun setData(segment: SegmentViewState) {
        // Duration
        findViewById<TextView>(R.id.tvSegmentDuration).text =
            getRoundedDurationString(resources, segment.durationInMin)

        // IATAs
        findViewById<TextView>(R.id.tvSegmentIatas).text =
            resources.getString(
                R.string.results_item_iatas,
                segment.departureIata,
                segment.arrivalIata,
            )

        // Dates
        val timeFormat = DateUtils.getDefaultTimeFormat(context)
        // Both times use the same format, so the departure and arrival strings read consistently.
        val departureString = DateUtils.convertMillisToDate(segment.departureTime, timeFormat)
        val arrivalString = DateUtils.convertMillisToDate(segment.arrivalTime, timeFormat)
        findViewById<TextView>(R.id.tvSegmentTime)
            .text = resources.getString(R.string.results_item_dates, departureString, arrivalString)

        // Stop overs
        findViewById<TextView>(R.id.tvSegmentStopOvers).text =
            when {
                // No layovers means the direct-flight label.
                segment.layovers.isEmpty() -> {
                    resources.getString(R.string.results_direct)
                }
                // With one layover, both its code and duration are shown, and each is colored by
                // its own warning state.
                segment.layovers.size == 1 -> {
                    val layoverItem = segment.layovers.single()
                    val duration =
                        getRoundedDurationString(resources, layoverItem.durationInMin)

                    // Only HIGH_IMPORTANCE switches to warning color; other states keep the code
                    // in primary color.
                    val iataColor =
                        if (layoverItem.iataWarningState == WarningState.HIGH_IMPORTANCE) colorWarning else colorPrimary

                    // The duration falls back to secondary color, which sets it apart from the
                    // primary-colored code.
                    val durationColor =
                        if (layoverItem.durationWarningState == WarningState.HIGH_IMPORTANCE) colorWarning else colorSecondary

                    SpannableStringBuilder()
                        .appendColoredText(layoverItem.iata, iataColor)
                        .append(" ")
                        .appendColoredText(duration, durationColor)
                }
                else -> {
                    SpannableStringBuilder().apply {
                        // At most two codes are listed, and each is warning-colored if either of
                        // its warnings is high.
                        segment.layovers.take(2).forEachIndexed { index, item ->
                            appendColoredText(
                                item.iata,
                                if (item.hasAnyWarning(WarningState.HIGH_IMPORTANCE)) colorWarning else colorPrimary,
                            )

                            // The separator is compared against the full list size, so three or
                            // more layovers give "A, B, …" and exactly two give "A, B".
                            if (index < segment.layovers.size - 1) {
                                append(", ")
                            }
                        }

                        // The ellipsis stands for the hidden layovers and turns warning-colored if
                        // any of them has a high warning.
                        if (segment.layovers.size > 2) {
                            appendColoredText(
                                Typography.ellipsis.toString(),
                                if (segment.layovers.drop(2).any { it.hasAnyWarning(WarningState.HIGH_IMPORTANCE) }) {
                                    colorWarning
                                } else {
                                    colorPrimary
                                },
                            )
                        }
                    }
                }
            }

        // The title uses the plural resource with the layover count as both the quantity and the
        // format argument, for example 2 gives the "2 stop-overs" form.
        findViewById<TextView>(R.id.tvSegmentStopOversTitle).text =
            if (segment.layovers.isEmpty()) {
                resources.getString(R.string.results_label_no_stop_overs)
            } else {
                val count = segment.layovers.size
                resources.getQuantityString(R.plurals.results_label_stop_overs_num, count, count)
            }
    }
}
