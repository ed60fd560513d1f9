/*
 * Makes each covered line exactly size pixels tall by zeroing ascent and setting descent to size,
 * replacing the font's metrics.
 */
package cyvatix.common.ui.text.style

import android.graphics.Paint
import android.text.style.LineHeightSpan
import androidx.annotation.IntRange
import androidx.annotation.Px

class VerticalSpacingSpan(
    @Px @IntRange(from = 0) private val size: Int
) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int, top: Int, v: Int, fontMetricsInt: Paint.FontMetricsInt
    ) {
        fontMetricsInt.descent = size
        fontMetricsInt.ascent = 0
    }
}
