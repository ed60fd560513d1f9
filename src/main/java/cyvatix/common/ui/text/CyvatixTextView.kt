/*
 * Text view that reads a text appearance and vertical padding from styled attributes and can add
 * spacing between paragraphs. setText first strips any spacing it added earlier. It then doubles
 * each line separator except a trailing one and marks the added copy with a ParagraphSpacingSpan
 * built from lineHeight and paragraphSpacing. removeParagraphSpacing deletes those marked
 * characters again.
 */
package cyvatix.common.ui.text

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.annotation.Px
import cyvatix.common.ui.R.styleable
import cyvatix.common.ui.text.style.ParagraphSpacingSpan
import com.google.android.material.textview.MaterialTextView
import ru.cyvatix.core.R

open class CyvatixTextView : MaterialTextView {

    @IntRange(from = 0)
    @Px
    var paragraphSpacing: Int = 0
        set(value) {
            field = value
            // Re-setting the current text rebuilds the spacing spans, since setText first removes
            // the old ones.
            setText(text)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = android.R.attr.textViewStyle) : super(
        context,
        attrs,
        defStyleAttr,
        R.style.Widget_Cyvatix_TextView
    ) {
        val containerTypedArray = context.obtainStyledAttributes(
            attrs,
            styleable.CyvatixTextView,
            defStyleAttr,
            R.style.Widget_Cyvatix_TextView
        )

        // This is the resource id of the text appearance at index 0, or -1 when unset; the
        // matching typed array is read from the view's own context.
        val textAppearanceResId = containerTypedArray.getResourceId(
            0,
            -1
        )
        val textAppearanceTypedArray = this.context.obtainStyledAttributes(textAppearanceResId, styleable.CyvatixTextAppearance)
        // Each appearance value is applied only when present, so unset ones keep what the super
        // constructor set.
        if (textAppearanceTypedArray.hasValue(1)) {
            includeFontPadding = textAppearanceTypedArray.getBoolean(
                1,
                includeFontPadding
            )
        }

        if (textAppearanceTypedArray.hasValue(0)) {
            firstBaselineToTopHeight = textAppearanceTypedArray.getDimensionPixelSize(
                0,
                firstBaselineToTopHeight
            )
        }
        if (textAppearanceTypedArray.hasValue(2)) {
            lastBaselineToBottomHeight = textAppearanceTypedArray.getDimensionPixelSize(
                2,
                lastBaselineToBottomHeight
            )
        }
        if (textAppearanceTypedArray.hasValue(3)) {
            lineHeight = textAppearanceTypedArray.getDimensionPixelSize(
                3,
                lineHeight
            )
        }
        // This is set after lineHeight because its setter calls setText, which builds spans from
        // the current lineHeight.
        if (textAppearanceTypedArray.hasValue(4)) {
            paragraphSpacing = textAppearanceTypedArray.getDimensionPixelSize(
                4,
                paragraphSpacing
            )
        }
        textAppearanceTypedArray.recycle()

        var paddingTop = containerTypedArray.getDimensionPixelSize(
            2,
            paddingTop
        )
        var paddingBottom = containerTypedArray.getDimensionPixelSize(
            3,
            paddingBottom
        )

        // Each of these attributes sets top and bottom padding to the same value
        if (containerTypedArray.hasValue(4)) {
            paddingTop = containerTypedArray.getDimensionPixelSize(4, 0)
            paddingBottom = paddingTop
        }

        // Index 1 is checked after index 4, so when both are set index 1 wins.
        if (containerTypedArray.hasValue(1)) {
            paddingTop = containerTypedArray.getDimensionPixelSize(1, 0)
            paddingBottom = paddingTop
        }

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        containerTypedArray.recycle()
    }

    open fun getTextWithoutParagraphSpacing(): SpannedString {
        return text.removeParagraphSpacing()
    }

    /**
     * Every character covered by a ParagraphSpacingSpan, that is the separators setText inserted,
     * is deleted, and an immutable copy is returned; the receiver is not changed.
     */
    fun CharSequence.removeParagraphSpacing(): SpannedString {
        val spannable = SpannableStringBuilder(this)
        spannable.getSpans(0, spannable.length, ParagraphSpacingSpan::class.java).forEach {
            spannable.delete(spannable.getSpanStart(it), spannable.getSpanEnd(it))
        }
        return SpannedString(spannable)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        var unmodifiableText = text
        // Null text, or spacing of zero or less, passes through unchanged.
        if (text != null && paragraphSpacing > 0) {
            val withoutSpacing = text.removeParagraphSpacing()
            val spannable = SpannableStringBuilder(withoutSpacing)
            val regex = System.lineSeparator().toRegex()
            regex.findAll(withoutSpacing).forEachIndexed { index, match ->
                if (match.range.last != withoutSpacing.length - 1) {
                    val span = ParagraphSpacingSpan(lineHeight, paragraphSpacing)
                    val spannableSeparator = SpannableString("${System.lineSeparator()}${System.lineSeparator()}")
                    // The span covers only the second separator, which is what
                    // removeParagraphSpacing later deletes.
                    spannableSeparator.setSpan(
                        span,
                        System.lineSeparator().length,
                        spannableSeparator.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Earlier replacements shift later matches by one separator length each
                    val offset = System.lineSeparator().length * index

                    // With a one-character separator such as \n, the text a\nb\nc has matches at 1
                    // and 3. The first replaces [1,2) with two separators, giving a\n\nb\nc, so
                    // the second, at index 1, is shifted by one to 4.
                    val start = match.range.last + offset
                    val replacementRange = start..start + 1
                    spannable.replace(replacementRange.first, replacementRange.last, spannableSeparator)
                }
            }
            unmodifiableText = SpannedString(spannable)
        }
        super.setText(unmodifiableText, type)
    }
}
