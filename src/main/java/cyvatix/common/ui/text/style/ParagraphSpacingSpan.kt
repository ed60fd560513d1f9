package cyvatix.common.ui.text.style

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import androidx.annotation.Px

/**
 * Sits on the empty line put between two paragraphs and makes that line [paragraphSpacing] tall.
 * The view adds the spacing of its [lineHeight] to every line, so only the rest of the height
 * comes from the line itself.
 */
class ParagraphSpacingSpan(
    @Px private val lineHeight: Int,
    @Px private val paragraphSpacing: Int,
) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val spanned = text as? Spanned ?: return
        // Lines that only touch the span keep their height.
        if (start < spanned.getSpanStart(this) || end > spanned.getSpanEnd(this)) return

        val fontHeight = fm.descent - fm.ascent
        val lineSpacingExtra = this.lineHeight - fontHeight
        val height = (paragraphSpacing - lineSpacingExtra).coerceAtLeast(0)
        fm.ascent = fm.descent - height
        fm.top = fm.ascent
        fm.bottom = fm.descent
    }
}
