/*
 * Shows a price level as a row of repeated currency signs. The first enabledSteps signs use the
 * enabled color, and the rest, up to maxSteps, use the disabled color. Colors and the step count
 * come from styled attributes, with defaults.
 */
package com.calbelor.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cyvatix.common.ui.util.getColor
import com.calbelor.ui.utils.span.SpannableFactory
import ru.cyvatix.core.R

class PriceGroupView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val enabledColor: Int
    private val disabledColor: Int
    private val maxSteps: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceGroupView)
        // Styleable entries are read by index: 1 is the enabled color, 0 the disabled color, and 2
        // the step count, which defaults to 4.
        enabledColor = typedArray.getColor(1, getColor(R.color.hl_accent))
        disabledColor = typedArray.getColor(0, getColor(R.color.gray_CACACA))
        maxSteps = typedArray.getInteger(2, 4)
        typedArray.recycle()
        setSpannableFactory(SpannableFactory)
    }

    /**
     * With maxSteps 4, enabledSteps 1 and "$", the result is one accent "$" followed by three gray
     * "$". If enabledSteps exceeds maxSteps, the second repeat runs zero times.
     */
    fun bindTo(enabledSteps: Int, currencySign: String) {
        val text = SpannableStringBuilder()
        repeat(enabledSteps) {
            val start = text.length
            text.append(currencySign)
            // Each span covers exactly the sign just appended, from its start to the current
            // length.
            text.setSpan(ForegroundColorSpan(enabledColor), start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        repeat(maxSteps - enabledSteps) {
            val start = text.length
            text.append(currencySign)
            text.setSpan(ForegroundColorSpan(disabledColor), start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        setText(text)
    }
}
