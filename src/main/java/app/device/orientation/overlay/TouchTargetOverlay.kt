/*
 * Draws a touch-target overlay onto a snapshot canvas. The root item's visible rect is filled
 * first, plainly for window 0 and with a shadow otherwise. Then every item's rect is filled and
 * outlined, and when enabled a white icon is centred on items whose view passes isCustomView.
 * createFilter hands that same test to the snapshot renderer and marks Space views as spacers.
 * Paints are built once per instance from Dimens values.
 */
package app.device.orientation.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CalendarView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.Space
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.VideoView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.render.snapshot.RenderFilter
import app.render.snapshot.RenderingListItem
import app.serializers.ViewDrawables
import app.sdk.core.Dimens

class TouchTargetOverlay(val enabled: Boolean) : OverlayRenderer() {

    /**
     * Lazy, so the Paint objects are created on the first draw and reused afterwards.
     */
    private val strokePaint by lazy {
        Paint().apply {
            color = Dimens.strokeColor
            style = Paint.Style.STROKE
            strokeWidth = Dimens.strokeWidth
        }
    }
    private val fillPaint by lazy { Paint().apply {
        color = Dimens.fillColor
        style = Paint.Style.FILL
    } }
    /**
     * Zero offsets make the shadow spread evenly on all sides of the root rect.
     */
    private val shadowPaint by lazy { Paint().apply {
        setShadowLayer(Dimens.shadowRadius, 0f, 0f, Color.BLACK)
        color = Dimens.fillColor
        style = Paint.Style.FILL
    } }


    override fun drawAll(bitmap: Bitmap, canvas: Canvas, window: Int, renderingList: List<RenderingListItem>) {
        // first() throws on an empty list, so callers must pass at least one item, with the root
        // first.
        val rootView = renderingList.first()
        canvas.drawRect(rootView.visibleViewRect, if (window == 0) fillPaint else shadowPaint)

        for (render in renderingList) {
            // The fill comes before the stroke, so the outline stays visible on top.
            canvas.drawRect(render.visibleViewRect, fillPaint)
            canvas.drawRect(render.visibleViewRect, strokePaint)

            if (enabled && isCustomView(render.view)) {
                val dst = Rect()
                // The float icon size is truncated, so 24.6 becomes 24.
                val size = Dimens.iconSize.toInt()

                // Centres a size-by-size box in the view's rect. Example: rect (0,0,100,50) with
                // size 24 gives dst (38,13,62,37).
                Gravity.apply(Gravity.CENTER, size, size, render.visibleViewRect, dst)

                // When no drawable is found for the view, the item keeps only its filled and
                // outlined rect.
                ViewDrawables.getDrawable(render.view)?.apply {
                    bounds = dst
                    setTint(Color.WHITE)
                    draw(canvas)
                }
            }

        }
    }


    override fun createFilter() = object : RenderFilter {
        // Only views that count as touch targets are accepted into the rendering list.
        override fun accepts(view: View) = this@TouchTargetOverlay.isCustomView(view)

        override fun isSpacer(view: View) = view is Space
    }

    // Views that are treated as touch targets
    fun isCustomView(view: View): Boolean {
        // Any Throwable raised during these checks yields false. AdView and MapView are matched by
        // a substring of the simple class name, so the test needs no reference to those classes.
        return try {
            view is WebView
                    || view is Button
                    || view is TextView
                    || view is ImageView
                    || view is EditText
                    || view is Switch
                    || view is DatePicker
                    || view is TimePicker
                    || view is ProgressBar
                    || view is VideoView
                    || view is TextureView
                    || view is SurfaceView
                    || view is CalendarView
                    || view is RatingBar
                    || view is ImageButton
                    || view is Spinner
                    || view is WebView
                    || "AdView" in view.javaClass.simpleName
                    || "MapView" in view.javaClass.simpleName
                    || view is FloatingActionButton
                    || view is Chip
                    || view is ChipGroup

        } catch (e: Throwable) {
            false
        }
    }
}
