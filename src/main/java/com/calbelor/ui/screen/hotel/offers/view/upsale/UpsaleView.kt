package com.calbelor.ui.screen.hotel.offers.view.upsale

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import cyvatix.common.ui.util.getColor
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class UpsaleView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    val checkedChangesStream = PublishRelay.create<UpsaleModel>()

    /**
     * For title "Meal" and value "500" this gives "Meal: +500". "Meal: " is in the secondary text
     * color and "+500" in the accent color.
     */
    fun buildTitleSpannable(title: String, value: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        var color = getColor(R.color.hl_text_secondary)
        var span = ForegroundColorSpan(color)
        var spanStart = spannable.length
        var spanEnd: Int
        spannable.append("$title: ")
        spanEnd = spannable.length
        // INCLUSIVE_EXCLUSIVE means text inserted at the span start takes this color and text
        // appended at its end does not.
        spannable.setSpan(span, spanStart,spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        color = getColor(R.color.hl_accent)
        span = ForegroundColorSpan(color)
        spanStart = spannable.length
        spannable.append("+$value")
        spanEnd = spannable.length
        spannable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
