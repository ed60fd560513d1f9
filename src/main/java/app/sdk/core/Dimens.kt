package app.sdk.core

import android.content.res.Resources
import android.graphics.Color

/**
 * Sizes and colors of the wireframe and blueprint overlays, in pixels of this screen.
 */
object Dimens {

    private val density: Float = Resources.getSystem().displayMetrics.density

    val strokeWidth: Float = 1f * density
    val iconSize: Float = 24f * density
    val cornerRadius: Float = 2f * density
    val shadowRadius: Float = 4f * density

    val strokeColor: Int = Color.WHITE
    val fillColor: Int = Color.rgb(0x1F, 0x4E, 0x8C)
}
