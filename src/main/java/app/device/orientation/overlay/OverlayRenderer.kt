package app.device.orientation.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.render.snapshot.RenderFilter
import app.render.snapshot.RenderingListItem

/**
 * Draws a window's views as an overlay (wireframe or blueprint) in place of their pixels.
 */
abstract class OverlayRenderer {

    abstract fun createFilter(): RenderFilter

    abstract fun drawAll(bitmap: Bitmap, canvas: Canvas, flags: Int, renderingList: List<RenderingListItem>)

    /**
     * Draws [root] and the views under it onto [bitmap]; rects are in the root's coordinates.
     * The root comes first in the list, and views that are hidden or off screen are left out.
     */
    fun render(root: View, bitmap: Bitmap, flags: Int) {
        val filter = createFilter()
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        val items = mutableListOf<RenderingListItem>()
        collect(root, filter, origin, items, isRoot = true)
        if (items.isEmpty()) return
        drawAll(bitmap, Canvas(bitmap), flags, items)
    }

    private fun collect(view: View, filter: RenderFilter, origin: IntArray, items: MutableList<RenderingListItem>, isRoot: Boolean) {
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return
        if (!isRoot && filter.isSpacer(view)) return
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        val left = location[0] - origin[0]
        val top = location[1] - origin[1]
        val fullRect = Rect(left, top, left + view.width, top + view.height)
        val visibleRect = Rect()
        if (!view.getGlobalVisibleRect(visibleRect)) return
        val rootOffset = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
        visibleRect.offset(rootOffset[0] - origin[0], rootOffset[1] - origin[1])
        items += RenderingListItem(fullRect, visibleRect, view)
        if (view is ViewGroup && (isRoot || !filter.accepts(view))) {
            for (i in 0 until view.childCount) {
                collect(view.getChildAt(i), filter, origin, items, isRoot = false)
            }
        }
    }
}
