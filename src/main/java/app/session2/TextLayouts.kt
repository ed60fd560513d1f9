package app.session2

import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout

object TextLayouts {

    /**
     * Shared paint for the boxes that stand for lines of text.
     */
    val textPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Maps a line index of the layout to the bounds of that line.
     */
    class LineBoundsMapper(private val layout: Layout) : (Int) -> Rect {
        override fun invoke(line: Int): Rect = Rect(
            layout.getLineLeft(line).toInt(),
            layout.getLineTop(line),
            layout.getLineRight(line).toInt(),
            layout.getLineBottom(line)
        )
    }
}
