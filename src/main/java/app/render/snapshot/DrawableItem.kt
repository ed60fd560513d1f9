package app.render.snapshot

import android.graphics.drawable.Drawable

/**
 * A simplified drawable with the gravity that places it in its view, when one is known.
 */
data class DrawableItem(
    val drawable: Drawable,
    var gravity: Int? = null
) {
    var isImageViewDrawable: Boolean = false
}
