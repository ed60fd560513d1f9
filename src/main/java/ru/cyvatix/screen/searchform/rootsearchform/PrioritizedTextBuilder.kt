/*
 * Builds a coloured CharSequence for a place: the name gets a ForegroundColorSpan in the primary
 * colour, then the separator and the city name each get their own span in the secondary colour.
 * Both colours are fixed when the builder is constructed, so one instance can serve any number of
 * calls.
 */
package ru.cyvatix.screen.searchform.rootsearchform

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

class PrioritizedTextBuilder(
    @ColorInt private val primaryTextColor: Int,
    @ColorInt private val secondaryTextColor: Int
) {

    // The name gets the primary colour, the separator and the city name the secondary one.
    fun getPrioritizedText(
        name: String,
        cityName: String,
        separator: String = ", "
    ): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder()
        var spannable = ForegroundColorSpan(primaryTextColor)
        // Each span runs from the length before its append to the length after it, so it covers
        // only the text just added; for the name Pulkovo the first span covers 0 to 7.
        var start = spannableStringBuilder.length
        spannableStringBuilder.append(name)
        spannableStringBuilder.setSpan(
            spannable,
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable = ForegroundColorSpan(secondaryTextColor)
        start = spannableStringBuilder.length
        spannableStringBuilder.append(separator)
        spannableStringBuilder.setSpan(
            spannable,
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable = ForegroundColorSpan(secondaryTextColor)
        start = spannableStringBuilder.length
        spannableStringBuilder.append(cityName)
        spannableStringBuilder.setSpan(
            spannable,
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Copying into an immutable SpannedString keeps the spans, and the caller gets text it
        // cannot change.
        return SpannedString(spannableStringBuilder)
    }
}
