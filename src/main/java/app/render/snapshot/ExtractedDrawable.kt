package app.render.snapshot

import android.graphics.drawable.Drawable

/**
 * The flag defaults to false unless set.
 */
data class ExtractedDrawable(
    val drawable: Drawable,
    val isImageViewDrawable: Boolean = false
)
