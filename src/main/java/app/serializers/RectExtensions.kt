package app.serializers

import android.graphics.Rect
import android.graphics.RectF

fun Rect.toRectF(): RectF = RectF(this)

/**
 * The part of this rect inside [clip], or null when they do not meet.
 */
fun Rect.clipRect(clip: Rect): Rect? {
    val result = Rect(this)
    return if (result.intersect(clip)) result else null
}

/**
 * Moves the edges inwards by the paddings.
 */
fun Rect.padRect(leftPad: Int, topPad: Int, rightPad: Int, bottomPad: Int) {
    left += leftPad
    top += topPad
    right -= rightPad
    bottom -= bottomPad
}
