/*
 * Shows str as the view's whole text under a single RoundedBackgroundSpan with the given color,
 * padding and corner radius, stored as an immutable SpannedString.
 */
package cyvatix.common.ui.text

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import cyvatix.common.ui.text.style.RoundedBackgroundSpan

fun TextView.setTextWithRoundedBackground(
    str: CharSequence,
    @ColorInt backgroundColor: Int,
    @Px cornerRadius: Float,
    @Px paddings: Float,
) {
    // The shadow color is transparent, so no shadow is visible; its radius is set to paddings.
    setShadowLayer(paddings, .0f, .0f, Color.TRANSPARENT)
    text = SpannableStringBuilder().apply {
        val span = RoundedBackgroundSpan(backgroundColor, paddings, cornerRadius)
        val start = length
        append(str).setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
        .let(::SpannedString)
}
