package ru.cyvatix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A one-line text that shrinks its font (down to [MIN_TEXT_SIZE_SP]) so the whole text fits the
 * width, up to the size set in the layout.
 */
class NewAutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        maxLines = 1
        val maxTextSizePx = textSize.toInt().coerceAtLeast(1)
        val minTextSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, resources.displayMetrics
        ).toInt().coerceAtMost(maxTextSizePx)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, minTextSizePx, maxTextSizePx, 1, TypedValue.COMPLEX_UNIT_PX
        )
    }

    private companion object {
        const val MIN_TEXT_SIZE_SP = 10f
    }
}
