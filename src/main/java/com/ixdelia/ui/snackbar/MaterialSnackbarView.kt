/*
 * A ConstraintLayout that inflates a snackbar-style layout into itself and exposes setters for its
 * background, tint, message text and text colors. Each setter looks up its child TextView by id on
 * every call, so it relies on the inflation done in init.
 */
package com.ixdelia.ui.snackbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import cyvatix.common.ui.util.getDrawable
import ru.cyvatix.core.R

class MaterialSnackbarView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, null, defStyle) {

    init {
        View.inflate(context, R.layout.view_as_snackbar, this)
        // Children may draw into the padding area instead of being clipped at it.
        clipToPadding = false
    }

    fun setBackground(@DrawableRes res: Int) {
        ViewCompat.setBackground(this, this.getDrawable(res))
    }

    fun setBackgroundColorTint(@ColorInt color: Int) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
        // SRC_IN keeps the background drawable's shape and alpha but replaces its colors with the
        // tint.
        ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_IN)
    }

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.tvText).text = text
    }

    fun setTextActionColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.tvAction).setTextColor(color)
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.tvText).setTextColor(color)
    }
}
