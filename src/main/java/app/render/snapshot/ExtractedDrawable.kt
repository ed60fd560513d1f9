package app.render.snapshot

import android.graphics.drawable.Drawable

/**
 * The drawable may be null; the flag defaults to false unless set.
 */
data class ExtractedDrawable(
    val drawable: Drawable?,
    val isImageViewDrawable: Boolean = false
)
