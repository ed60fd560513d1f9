/*
 * A Material button that styles up to two text lines separately and derives disabled-state colors.
 * Attributes read in init go through the same setters callers use. Each setter rebuilds the
 * TextAppearanceSpans and reassigns text, so that setText strips the old spans and applies the new
 * ones: the first line ends at the first line separator, the second ends at the next separator or
 * the end, and a MultilineEllipsisSpan covers everything. The unmodified background tint and icon
 * padding are stored so that elevation and text changes can derive them again.
 */
package cyvatix.common.ui.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.core.content.withStyledAttributes
import cyvatix.common.ui.text.style.MultilineEllipsisSpan
import cyvatix.common.ui.text.style.TextAppearanceSpan
import com.google.android.material.button.MaterialButton
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import ru.cyvatix.core.R
import kotlin.math.roundToInt
import cyvatix.common.ui.R as UiR

open class CyvatixButton constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(
    MaterialThemeOverlay.wrap(context, attrs, R.attr.materialButtonStyle, R.style.ButtonStyle),
    attrs,
    R.attr.materialButtonStyle
) {

    /**
     * The tint as the caller gave it, before any disabled state is added; setElevation applies it
     * again.
     */
    private var originBackgroundTintList: ColorStateList? = null
    /**
     * Requested padding, kept because the applied padding becomes 0 while the text is empty.
     */
    private var originIconPadding = 0
    /**
     * -1 means no appearance for that line, and no span is built.
     */
    private var firstLineTextAppearanceId: Int = -1
    private var secondLineTextAppearanceId: Int = -1
    private var firstLineTextAppearanceSpan: TextAppearanceSpan? = null
    private var secondLineTextAppearanceSpan: TextAppearanceSpan? = null

    /**
     * The line appearances are set before the text color because setTextColor builds spans only
     * for ids that are not -1.
     */
    init {
        context.withStyledAttributes(
            set = attrs,
            attrs = UiR.styleable.CyvatixButton,
            defStyleAttr = R.attr.materialButtonStyle,
            defStyleRes = R.style.ButtonStyle
        ) {
            setFirstLineTextAppearance(
                getResourceId(
                    3,
                    firstLineTextAppearanceId
                )
            )
            setSecondLineTextAppearance(
                getResourceId(
                    6,
                    secondLineTextAppearanceId
                )
            )
            getColorStateList(0)?.let { colors ->
                setTextColor(colors)
            }
            getColorStateList(1)?.let { colors ->
                setBackgroundTintList(colors)
            }
            getColorStateList(5)?.let { colors ->
                iconTint = colors
            }
            // The fallback is originIconPadding, which is still 0 at this point.
            setIconPadding(
                getDimensionPixelSize(
                    4,
                    originIconPadding
                )
            )
            // Set last: the setElevation override applies the stored background tint again, and a
            // disabled state is added only while elevation is 0.
            elevation = getDimensionPixelSize(
                2, 0
            ).toFloat()
        }
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        originBackgroundTintList = tint
        // With elevation 0 the tint gains a half-alpha disabled variant; elevated buttons keep the
        // tint as given.
        super.setBackgroundTintList(
            if (elevation == 0f) tint?.addDisableState() else tint
        )
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        setBackgroundTintList(originBackgroundTintList)
    }

    override fun setTextColor(color: Int) = setTextColor(
        ColorStateList.valueOf(color)
    )

    override fun setTextColor(colors: ColorStateList) {
        // The same state-aware list feeds both line spans and the base text, so all of them change
        // color together on disable.
        val stateAwareColorStateList = colors.addDisableState()
        firstLineTextAppearanceSpan = if (firstLineTextAppearanceId != -1) TextAppearanceSpan(
            context = context,
            styleResId = firstLineTextAppearanceId,
            colorStateList = stateAwareColorStateList
        ) else null
        secondLineTextAppearanceSpan = if (secondLineTextAppearanceId != -1) TextAppearanceSpan(
            context = context,
            styleResId = secondLineTextAppearanceId,
            colorStateList = stateAwareColorStateList
        ) else null
        super.setTextColor(stateAwareColorStateList)
    }

    override fun setIconTint(tintList: ColorStateList?) {
        super.setIconTint(tintList?.addDisableState())
    }

    fun setFirstLineTextAppearance(@StyleRes textAppearanceId: Int) {
        firstLineTextAppearanceId = textAppearanceId
        // Uses the current textColors; a later setTextColor replaces this span with one built from
        // the disable-state list.
        firstLineTextAppearanceSpan = if (textAppearanceId != -1) TextAppearanceSpan(
            context = context,
            styleResId = textAppearanceId,
            colorStateList = textColors
        ) else null
        // Reassigning the text runs setText again so the new span is applied.
        text = text
    }

    fun setSecondLineTextAppearance(@StyleRes textAppearanceId: Int) {
        secondLineTextAppearanceId = textAppearanceId
        secondLineTextAppearanceSpan = if (textAppearanceId != -1) TextAppearanceSpan(
            context = context,
            styleResId = textAppearanceId,
            colorStateList = textColors
        ) else null
        text = text
    }

    override fun setIconPadding(@Px iconPadding: Int) {
        originIconPadding = iconPadding
        // Empty or null text gets no icon padding.
        val withPadding = if (text.isNullOrEmpty()) 0 else iconPadding
        super.setIconPadding(withPadding)
        // setText calls correctIconPadding with the stored padding again, so padding follows later
        // text changes.
        text = text
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        val spanableText = text?.let { content ->
            SpannableStringBuilder(content).apply {
                // Old spans are stripped first so repeated setText calls, such as text = text, do
                // not stack spans.
                getSpans(0, length, TextAppearanceSpan::class.java).forEach {
                    removeSpan(it)
                }
                getSpans(0, length, MultilineEllipsisSpan::class.java).forEach {
                    removeSpan(it)
                }
            }.let(::SpannedString).let { cleanText ->
                SpannableStringBuilder(cleanText).apply {
                    // For "Paris\nLondon" with a one-character separator, firstLineEnd is 5: the
                    // first span covers 0..5, and the second runs from 6 to 12, the length,
                    // because no further separator exists.
                    val firstLineEnd = indexOf(System.lineSeparator(), 0)
                    // Single-line text gets no per-line spans, only the ellipsis span below.
                    if (firstLineEnd != -1) {
                        firstLineTextAppearanceSpan?.let { firstLineTextAppearance ->
                            setSpan(firstLineTextAppearance, 0, firstLineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        secondLineTextAppearanceSpan?.let { secondLineTextAppearance ->
                            val secondLineEnd = indexOf(
                                string = System.lineSeparator(),
                                startIndex = firstLineEnd + 1
                            ).takeIf { it != -1 } ?: length
                            setSpan(
                                secondLineTextAppearance,
                                firstLineEnd + 1,
                                secondLineEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Always covers the whole cleaned text and receives the first-line span, which
                    // may be null.
                    setSpan(
                        MultilineEllipsisSpan(firstLineTextAppearanceSpan),
                        0,
                        cleanText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let(::SpannedString)
            }
        }
        // Uses the incoming text, so padding drops to 0 exactly when that text is null or empty.
        correctIconPadding(
            text = text,
            padding = originIconPadding
        )
        super.setText(spanableText, type)
    }

    // Buttons without text get no icon padding
    fun correctIconPadding(
        text: CharSequence?,
        @Px padding: Int
    ) {
        val withPadding = if (text.isNullOrEmpty()) 0 else padding
        super.setIconPadding(withPadding)
    }

    // Turns a single non-transparent color into a list with a half-transparent variant for other states
    fun ColorStateList.addDisableState(): ColorStateList {
        // Example: opaque red 0xFFFF0000 gives alpha 255 × 0.5 = 127.5, rounded to 128, so the
        // disabled color is 0x80FF0000. Stateful lists and a default of 0 are returned unchanged.
        val isStateful = isStateful
        val defaultColor = defaultColor
        return if (!isStateful && defaultColor != 0) {
            val disabledAlpha = 0.5

            val originalAlpha1 = Color.alpha(defaultColor)
            val disabledAlpha1 = (originalAlpha1 * disabledAlpha).roundToInt()
            val disabledColor = Color.argb(
                disabledAlpha1,
                Color.red(defaultColor),
                Color.green(defaultColor),
                Color.blue(defaultColor)
            )
            // The first matching state set wins: enabled and activated gets the half-alpha color,
            // enabled alone gets the original color, and any other state, such as disabled, falls
            // to the empty set and gets the half-alpha color.
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(),
                ),
                intArrayOf(disabledColor, defaultColor, disabledColor)
            )
        } else {
            this
        }
    }
}
