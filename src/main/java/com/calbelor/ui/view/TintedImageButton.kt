/*
 * Applies the tibi_tint color state list from XML as the button's image tint through
 * ImageViewCompat. This is skipped in the layout editor and does nothing when the attribute is
 * absent.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ImageViewCompat

class TintedImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {

    init {
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.TintedImageButton).apply {
                // The hasValue check leaves any existing image tint untouched when the attribute
                // is not set.
                if (hasValue(R.styleable.TintedImageButton_tibi_tint)) {
                    getColorStateList(R.styleable.TintedImageButton_tibi_tint)?.let {
                        ImageViewCompat.setImageTintList(this@TintedImageButton, it)
                    }
                }
                recycle()
            }
        }
    }
}
