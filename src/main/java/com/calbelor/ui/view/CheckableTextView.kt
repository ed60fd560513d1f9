/*
 * A clickable frame that holds a text view and a check box from an inflated layout. It implements
 * Checkable by delegating to the check box, and a click anywhere on the frame toggles it. XML
 * attributes set the text, colour, size, single-line mode and two paddings. updateLayoutParams
 * turns those paddings into margins and runs again whenever either padding changes, as well as
 * after inflation finishes.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.hl_view_checkable_text.view.*
import ru.cyvatix.core.R

open class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * -1 marks a padding as unset, and updateLayoutParams then leaves that margin alone. Any
     * assignment, even in init, reruns the update.
     */
    var drawablePadding by Delegates.observable(-1) { _, _, _ -> updateLayoutParams() }
    var textPadding by Delegates.observable(-1) { _, _, _ -> updateLayoutParams() }

    init {
        // Inflates first, so checkBox and textView exist before the attribute reads and padding
        // observers use them.
        View.inflate(context, R.layout.hl_view_checkable_text, this)
        val typedValue = TypedValue()
        // Resolves the theme's selectable background to a resource id and uses it as the
        // foreground, which draws the press feedback over the children.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        )
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
        isClickable = true
        // Index 0 is passed for both defStyleAttr and defStyleRes, so only the XML attributes and
        // the theme supply values.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableTextView, 0, 0)
        if (a.hasValue(R.styleable.CheckableTextView_android_text)) {
            setText(a.getText(R.styleable.CheckableTextView_android_text))
        }
        if (a.hasValue(R.styleable.CheckableTextView_android_textColor)) {
            textView.setTextColor(a.getColorStateList(R.styleable.CheckableTextView_android_textColor))
        }
        if (a.hasValue(R.styleable.CheckableTextView_android_textSize)) {
            val textSizePx = a.getDimensionPixelSize(R.styleable.CheckableTextView_android_textSize, 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        }
        if (a.hasValue(R.styleable.CheckableTextView_android_singleLine)) {
            setSingleLine(a.getBoolean(R.styleable.CheckableTextView_android_singleLine, false))
        }
        // Index 4: drawable padding attribute
        if (a.hasValue(4)) {
            // The default of -1 keeps the unset marker if no pixel size can be read.
            drawablePadding = a.getDimensionPixelSize(4, -1)
        }
        // Index 5: text padding attribute
        if (a.hasValue(5)) {
            textPadding = a.getDimensionPixelSize(5, -1)
        }
        // Returns the TypedArray to the pool; it must not be read after this.
        a.recycle()
    }

    internal fun updateLayoutParams() {
        val checkBoxLp = checkBox.layoutParams as LayoutParams
        if (drawablePadding != -1) {
            checkBoxLp.marginEnd = drawablePadding
        }
        if (textPadding != -1) {
            // Zero specs are UNSPECIFIED, so measuredWidth is the box's natural width even before
            // layout.
            checkBox.measure(0, 0)
            val textViewLp = textView.layoutParams as LayoutParams
            // The text's end margin clears the box, its margin and the padding. For example, a box
            // margin of 8, a width of 48 and a textPadding of 4 give 60.
            textViewLp.marginEnd = checkBoxLp.marginEnd + checkBox.measuredWidth + textPadding
        }
    }

    override fun isChecked(): Boolean = checkBox.isChecked

    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    override fun toggle() = checkBox.toggle()

    /**
     * Toggles before super, so click listeners already see the new checked state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    fun setSingleLine(singleLine: Boolean) {
        textView.isSingleLine = singleLine
    }

    fun setText(@StringRes res: Int) = textView.setText(res)

    fun setText(text: CharSequence) = textView.setText(text)

    /**
     * skipInitialValue drops the state emitted on subscribe, so only later changes arrive.
     */
    fun checkedChanges(): Observable<Boolean> = checkBox.checkedChanges().skipInitialValue()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs the margin update once more after XML inflation, even if neither padding attribute
        // was set.
        updateLayoutParams()
    }

}
