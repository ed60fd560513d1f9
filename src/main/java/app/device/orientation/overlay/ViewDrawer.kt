/*
 * Draws a simplified overlay of a view hierarchy onto a canvas by walking a list of rendering
 * items in order. It draws the first item's background, outlines views of special kinds (web,
 * video, pickers, progress bars, map- or ad-named classes and similar) as contrast-colored boxes
 * with a centered tinted icon, and otherwise places each of a view's simplified drawables by
 * ImageView scale type or by gravity. For text views it then lays the text out with a StaticLayout
 * built from the view's own settings and covers each line with a rounded rect in the text color.
 * isRenderable is shared by drawAll and the filter from createFilter, so the views the filter
 * accepts are the ones drawn as boxes. One lazily built stroke paint is reused, with its color
 * changed for each boxed view.
 */
package app.device.orientation.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CalendarView
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.VideoView
import androidx.core.graphics.ColorUtils
import app.render.snapshot.CompoundDrawableMetrics
import app.render.snapshot.RenderFilter
import app.render.snapshot.RenderingListItem
import app.sdk.core.Dimens
import app.serializers.ViewDrawables
import app.serializers.clipRect
import app.serializers.getAverageColor
import app.serializers.getSimplifiedDrawables
import app.serializers.padRect
import app.serializers.toRectF
import app.session2.ScaleToFitTable
import app.session2.TextLayouts
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.roundToInt

class ViewDrawer : OverlayRenderer() {

    /**
     * Created on first use and shared by every boxed view; its color is overwritten before each
     * outline is drawn, so the white set here only lasts until the first box.
     */
    private val strokePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = Dimens.strokeWidth
        }
    }

    /**
     * Checks whether a view is of a kind that is drawn as a box instead of from its drawables.
     */
    fun isRenderable(view: View): Boolean {
        // Any Throwable raised while checking the type or reading the class name makes the view
        // count as not renderable rather than failing the caller. The AdView and MapView checks
        // match on the simple class name only, so any class whose simple name contains either text
        // is caught without referencing those types.
        return try {
            view is WebView ||
                    view is Switch ||
                    view is DatePicker ||
                    view is TimePicker ||
                    view is ProgressBar ||
                    view is VideoView ||
                    view is TextureView ||
                    view is SurfaceView ||
                    view is CalendarView ||
                    view is RatingBar ||
                    view.javaClass.simpleName.contains("AdView") ||
                    view.javaClass.simpleName.contains("MapView") ||
                    view is FloatingActionButton
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * The filter and drawAll both call isRenderable, so a view accepted here is one that drawAll
     * outlines as a box rather than drawing from its drawables.
     */
    override fun createFilter(): RenderFilter = object : RenderFilter {
        override fun accepts(view: View): Boolean {
            return isRenderable(view)
        }

        // Only Space views are reported as spacers; every other view returns false.
        override fun isSpacer(view: View) = view is Space
    }

    override fun drawAll(
        bitmap: Bitmap,
        canvas: Canvas,
        flags: Int,
        renderingList: List<RenderingListItem>
    ) {
        // Callable used for every drawable of one item, binding the item (whose view alpha scales
        // each drawable) and the target canvas.
        class DrawAction(
            val renderItem: RenderingListItem,
            val canvas: Canvas,
        ) : ((Drawable, Rect?) -> Unit) {
            override fun invoke(drawable: Drawable, rect: Rect?) {
                // A null rect means the drawable has no place on the overlay, as when a
                // gravity-placed drawable misses the visible rect, so it is skipped.
                if (rect == null) return
                // The drawable's own alpha is scaled by the view's alpha, for example 255 with a
                // view alpha of 0.5 gives 127.5, which the Int conversion truncates to 127.
                drawable.alpha = (drawable.alpha * renderItem.view.alpha).toInt()
                drawable.bounds = rect
                drawable.draw(canvas)
            }
        }

        // Items are handled in list order; the index matters only to single out the first item.
        renderingList.forEachIndexed { index, item ->
            val view = item.view
            val rect = item.visibleViewRect

            // only the background drawable of the first item, if it has one,
            // is drawn onto the overlay
            if (index == 0) {
                val background = view.background
                background?.let {
                    canvas.save()
                    // The background is drawn at the item's visible top-left by translating the
                    // canvas, and save and restore keep that translation from leaking into later
                    // items. Its bounds are not set here, so it draws with whatever bounds it
                    // already has.
                    canvas.translate(rect.left.toFloat(), rect.top.toFloat())
                    background.draw(canvas)
                    canvas.restore()
                }
                // The first item never gets a box, drawables or text, even if it is a TextView or
                // of a renderable kind.
                return@forEachIndexed
            }

            // if the view is a red flag view; draw a box to show that on the overlay
            val isBrokenFilterHit = isRenderable(view)
            if (isBrokenFilterHit) {
                // The average color of the screen area under the view is sampled from the bitmap
                // with 3 pixels per line over at most 5 lines; when no color comes back, white is
                // assumed.
                val averageColor = getAverageColor(
                    bitmap = bitmap,
                    mainRect = rect,
                    pixelsPerLine = 3,
                    maxLines = 5,
                ) ?: Color.WHITE

                // use the average color of the region of the screen that the view occupies
                // to determine a complementary color of either black or white
                val complementaryColor = if (ColorUtils.calculateLuminance(averageColor) > 0.5)
                    Color.BLACK else Color.WHITE
                // A luminance above 0.5 picks black, else white; for example a mid gray of
                // 0xFF808080 has a relative luminance of about 0.22, so its outline is white. The
                // color goes into the shared strokePaint, so each box is outlined in its own
                // contrast color.
                strokePaint.color = complementaryColor
                canvas.drawRect(rect, strokePaint)

                // if the view is big enough; draw the view's drawable centered in the box,
                // tinted with the box color
                if (rect.width() < Dimens.iconSize || rect.height() < Dimens.iconSize)
                    // Views smaller than Dimens.iconSize in either dimension get only the outline.
                    return@forEachIndexed
                val bounds = Rect()
                // Gravity.CENTER places an iconSize square in the middle of the visible rect; for
                // example a rect of (0, 0, 200, 100) with an iconSize of 48 yields bounds (76, 26,
                // 124, 74).
                Gravity.apply(Gravity.CENTER,
                    Dimens.iconSize.toInt(),
                    Dimens.iconSize.toInt(),
                    rect,
                    bounds)
                // When ViewDrawables yields no drawable for the view, only the outline remains.
                ViewDrawables.getDrawable(view)?.apply {
                    this.bounds = bounds
                    // setTint exists only from API 21, so on older versions the icon is drawn
                    // untinted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setTint(complementaryColor)
                    }
                    draw(canvas)
                }
                return@forEachIndexed
            }

            // if the view is not a broken filter hit; draw all its drawables onto the overlay
            // #0 extract simplified drawables from the view
            val simplifiedViewDrawables = ViewDrawables
                .extractSimplifiedDrawables(view)
                // #a for each drawable that comes out of the extraction process
                // subject it to additional simplification
                .map { drawable ->
                    // #b break the drawable down into a list of simplified drawables
                    val simplifiedDrawables =
                        drawable.drawable.getSimplifiedDrawables(view is Button)
                    // #c propagate metadata from the containing drawable
                    simplifiedDrawables.forEach {
                        // Copying the flag lets every piece of an ImageView's own drawable take
                        // the scale-type path below rather than the gravity path.
                        it.isImageViewDrawable = drawable.isImageViewDrawable
                    }
                    // #d return the list of simplified drawables
                    simplifiedDrawables
                }
                // #a flatten out the nested level extracted drawables
                .flatten()
                // #b create drawable - bounds pairs for later processing
                // #c bounds dictate where on the view the drawable will be placed in the end
                .map { drawable ->
                    // #i cache some properties that will be used consistently
                    // in all drawing strategies
                    val fullRect0 = item.fullViewRect
                    // Both strategies compute positions from the full view rect and end by
                    // restricting bounds to this visible rect.
                    val extendedRect0 = item.visibleViewRect

                    // Only drawables flagged as the ImageView's image are positioned by scale
                    // type; any other drawable of an ImageView falls through to the gravity
                    // strategy.
                    if (item.view is ImageView && drawable.isImageViewDrawable) {
                        // #ii ImageView drawable strategy
                        // gather hints needed to calculate bounds for imageViews
                        val matrixTable = ScaleToFitTable
                        val dType = drawable.drawable
                        val dw = dType.intrinsicWidth
                        val dh = dType.intrinsicHeight
                        val xrect = fullRect0
                        val imageView = item.view
                        val viewScaleType = imageView.scaleType
                        val drawMatrix = imageView.imageMatrix
                        // The content box excludes padding; for example a 120 px wide full rect
                        // with 10 px padding on each side gives vWidth 100.
                        val vWidth = xrect.width() - imageView.paddingLeft - imageView.paddingRight
                        val vHeight = xrect.height() - imageView.paddingTop - imageView.paddingBottom
                        // fits is true when the intrinsic size equals the content box in each
                        // dimension, or that dimension has no intrinsic size; then the non-MATRIX
                        // scale types use no matrix and the image keeps its intrinsic rect.
                        val fits = (dw < 0 || vWidth == dw) && (dh < 0 || vHeight == dh)
                        val boundsRect: Rect
                        var matrix: Matrix? = null
                        // without an intrinsic image size, or with scaleType FIT_XY,
                        // the drawable fills the padded bounds of the imageView
                        if (dw <= 0 || dh <= 0 || ImageView.ScaleType.FIT_XY == viewScaleType) {
                            // The drawable fills the content box, for example (0, 0, 100, 80) for
                            // a 100 by 80 content area, before the padding and view offsets below
                            // are added.
                            boundsRect = Rect(0, 0, vWidth, vHeight)
                        } else {
                            // the image of the drawable is available, transformation to the bounds
                            // of the view is necessary
                            val srcRect = Rect(0,
                                0,
                                dw,
                                dh)
                            val tempSrc = RectF()
                            val tempDst = RectF()

                            // MATRIX is handled before the fits check, so the view's own image
                            // matrix applies even when the sizes match.
                            if (ImageView.ScaleType.MATRIX == viewScaleType) {
                                // custom transformation matrix of the view as a context
                                matrix = drawMatrix
                                // reset to null if matrix is effectively an identity matrix
                                if (matrix.isIdentity) {
                                    // A null matrix leaves srcRect at the intrinsic size, which is
                                    // what an identity matrix would give anyway.
                                    matrix = null
                                }
                            } else if (!fits) {
                                if (ImageView.ScaleType.CENTER == viewScaleType) {
                                    // center drawable in the bounds of imageView
                                    matrix = drawMatrix
                                    // The translation rounds to whole pixels; for a 50 by 30 image
                                    // in a 100 by 100 box it is (25, 35), so the image ends at
                                    // (25, 35, 75, 65).
                                    matrix.setTranslate(((vWidth - dw) * 0.5f).roundToInt().toFloat(),
                                        ((vHeight - dh) * 0.5f).roundToInt().toFloat())
                                } else if (ImageView.ScaleType.CENTER_CROP == viewScaleType) {
                                    // crop drawable to fit into the bounds of imageView
                                    matrix = drawMatrix
                                    var dx = 0f
                                    var dy = 0f
                                    val scale: Float
                                    // Comparing cross products avoids division: when the image is
                                    // relatively wider than the box it is scaled to the box height
                                    // and centered horizontally, else scaled to the box width and
                                    // centered vertically.
                                    if (dw * vHeight > vWidth * dh) {
                                        // Example: a 100 by 50 image in a 200 by 200 box gives
                                        // 20000 > 10000, so scale is 200 / 50 = 4 and dx is (200 -
                                        // 400) / 2 = -100, mapping the image to (-100, 0, 300,
                                        // 200), which overflows the box until it is clipped to the
                                        // visible rect.
                                        scale = vHeight.toFloat() / dh.toFloat()
                                        dx = (vWidth - dw * scale) * 0.5f
                                    } else {
                                        scale = vWidth.toFloat() / dw.toFloat()
                                        dy = (vHeight - dh * scale) * 0.5f
                                    }
                                    matrix.setScale(scale, scale)
                                    matrix.postTranslate(dx.roundToInt().toFloat(),
                                        dy.roundToInt().toFloat())
                                } else if (ImageView.ScaleType.CENTER_INSIDE == viewScaleType) {
                                    // shrink drawable to fit into the bounds of imageView
                                    matrix = drawMatrix
                                    // An image that already fits keeps scale 1 and is only
                                    // centered; otherwise the smaller ratio keeps both sides
                                    // inside, e.g. 400 by 200 in 100 by 100 gives min(0.25, 0.5) =
                                    // 0.25, dx 0 and dy 25, so bounds (0, 25, 100, 75).
                                    val scale: Float = if (dw <= vWidth && dh <= vHeight) {
                                        1.0f
                                    } else {
                                        minOf(vWidth.toFloat() / dw.toFloat(),
                                            vHeight.toFloat() / dh.toFloat())
                                    }
                                    val dx = ((vWidth - dw * scale) * 0.5f).roundToInt().toFloat()
                                    val dy = ((vHeight - dh * scale) * 0.5f).roundToInt().toFloat()

                                    matrix.setScale(scale, scale)
                                    matrix.postTranslate(dx, dy)
                                } else {
                                    // transform source to destination
                                    tempSrc.set(0f, 0f, dw.toFloat(), dh.toFloat())
                                    // Only FIT_START, FIT_CENTER and FIT_END reach this branch,
                                    // because MATRIX, FIT_XY, CENTER, CENTER_CROP and
                                    // CENTER_INSIDE are all handled above.
                                    tempDst.set(0f, 0f, vWidth.toFloat(), vHeight.toFloat())
                                    val matrices = matrixTable.matrices
                                    // The table is indexed with which - 1, so FIT_START,
                                    // FIT_CENTER and FIT_END read entries 1, 2 and 3 and pass them
                                    // to setRectToRect as the scale-to-fit mode from the intrinsic
                                    // rect to the content box.
                                    val which: Int = when (viewScaleType) {
                                        ImageView.ScaleType.MATRIX -> 0
                                        ImageView.ScaleType.FIT_XY -> 1
                                        ImageView.ScaleType.FIT_START -> 2
                                        ImageView.ScaleType.FIT_CENTER -> 3
                                        ImageView.ScaleType.FIT_END -> 4
                                        ImageView.ScaleType.CENTER -> 5
                                        ImageView.ScaleType.CENTER_CROP -> 6
                                        ImageView.ScaleType.CENTER_INSIDE -> 7
                                    }
                                    matrix = drawMatrix
                                    matrix.setRectToRect(tempSrc, tempDst, matrices[which - 1])
                                }
                            }
                            // The intrinsic rect is mapped through the matrix as floats and
                            // rounded back into srcRect; with no matrix it is kept as is.
                            val listRect = srcRect.toRectF()
                            matrix?.mapRect(listRect)
                            listRect.round(srcRect)
                            boundsRect = srcRect
                        }
                        // Bounds so far are relative to the content box, so they are shifted by
                        // the padding and then by the full rect's top-left into overlay
                        // coordinates before clipping to the visible rect.
                        boundsRect.offset(imageView.paddingLeft,
                            imageView.paddingTop)
                        boundsRect.offset(xrect.left, xrect.top)
                        drawable.drawable to boundsRect.clipRect(extendedRect0)
                    } else {
                        // #ii Normal drawables strategy
                        // test if the view is a textview and use its compoundRect if specified
                        val fullRect = item.fullViewRect
                        // Only TextViews with a compound drawable get metrics; other views, and
                        // TextViews without one, leave metrics null.
                        val metrics = when (val ref0 = item.view) {
                            is TextView -> {
                                val compoundRect = Rect(fullRect).apply {
                                    padRect(
                                        leftPad = ref0.paddingLeft,
                                        topPad = ref0.paddingTop,
                                        rightPad = ref0.paddingRight,
                                        bottomPad = ref0.paddingBottom
                                    )
                                }

                                // compoundDrawables is ordered left, top, right, bottom, so the
                                // index of the first non-null entry picks one side; only that side
                                // is used even when several are set.
                                val dir = ref0.compoundDrawables.indexOfFirst {
                                    it != null
                                }
                                when (dir) {
                                    // Each case narrows the padded rect to the strip along the
                                    // chosen side; for a left drawable with a full rect starting
                                    // at x 0 and compoundPaddingLeft 40, the strip's right edge
                                    // becomes 40.
                                    0 -> compoundRect.apply {
                                        right = fullRect.left + ref0.compoundPaddingLeft
                                    }
                                    1 -> compoundRect.apply {
                                        bottom = fullRect.top + ref0.compoundPaddingTop
                                    }
                                    2 -> compoundRect.apply {
                                        left = fullRect.right - ref0.compoundPaddingRight
                                    }
                                    3 -> compoundRect.apply {
                                        top = fullRect.bottom - ref0.compoundPaddingBottom
                                    }
                                    else -> null
                                }?.let {
                                    // The view's gravity is stored with the strip, so whenever
                                    // metrics exist their gravity is used in place of the
                                    // drawable's own.
                                    CompoundDrawableMetrics(
                                        gravity = ref0.gravity,
                                        compoundRect = it
                                    )
                                }
                            }
                            else -> null
                        }
                        // Drawables with no gravity from either source simply cover the whole
                        // visible rect.
                        val bounds = when {
                            // a gravity is known: place the drawable by it inside the compoundRect
                            // (or the full view rect) and keep it only where it meets the visible rect
                            metrics?.gravity != null || drawable.gravity != null -> {
                                // The drawable is placed by gravity inside the compound strip when
                                // there is one, otherwise inside the full view rect.
                                val aFullRect = metrics?.compoundRect ?: fullRect
                                val aExtendedRect = item.visibleViewRect

                                // Size comes from the drawable's current bounds rather than its
                                // intrinsic size.
                                val width = drawable.drawable.bounds.width()
                                val height = drawable.drawable.bounds.height()
                                val gravity = metrics?.gravity ?: drawable.gravity!!
                                val out = Rect()
                                Gravity.apply(gravity, width, height, aFullRect, out)
                                // Rect.intersect trims out to the overlap with the visible rect
                                // and returns false when there is none, in which case takeIf
                                // yields null and DrawAction skips the drawable.
                                out.takeIf { it.intersect(aExtendedRect) }
                            }
                            else -> item.visibleViewRect
                        }
                        drawable.drawable to bounds
                    }
                }

            // #c draw each drawable that has bounds onto the overlay canvas
            val drawAction = DrawAction(item, canvas)
            // Drawables are drawn in extraction order, so later ones paint over earlier ones; text
            // blocks for a TextView are drawn after all of them.
            simplifiedViewDrawables.forEach { (t, u) -> drawAction(t, u) }

            (item.view as? TextView)?.let { textView ->
                if (textView.text.isEmpty()) {
                    // An empty text draws nothing beyond the drawables.
                    return@let
                }

                val extendedRect0 = item.visibleViewRect
                // Text is laid out in the visible rect inset by the compound paddings, which
                // include the space taken by compound drawables.
                val icRect = Rect(extendedRect0).apply {
                    padRect(textView.compoundPaddingLeft,
                        textView.compoundPaddingTop,
                        textView.compoundPaddingRight,
                        textView.compoundPaddingBottom)
                }


                // gather layout hints needed to draw the text layout

                val width = icRect.width().coerceAtLeast(0)
                // Width is clamped at zero before this, since StaticLayout rejects a negative
                // width. The transformation method, such as a password mask, is applied so the
                // measured lines match the shown text; a null result falls back to the raw text.
                val transformation = textView.transformationMethod
                var text: CharSequence = textView.text
                if (transformation != null) {
                    text = transformation.getTransformation(textView.text, textView)
                        ?: textView.text
                }
                val paint = textView.paint

                var alignment: Layout.Alignment?
                try {
                    // getLayoutAlignment is read by reflection; any exception, such as the method
                    // being absent, leaves alignment null for the fallback below.
                    val layoutAlignmentMethod =
                        TextView::class.java.getDeclaredMethod("getLayoutAlignment")
                    layoutAlignmentMethod.isAccessible = true
                    alignment = Layout.Alignment::class.java.cast(layoutAlignmentMethod.invoke(textView))
                } catch (e: Exception) {
                    alignment = null
                }

                // The fallback compares the whole gravity value, so combined flags miss the named
                // cases: CENTER (0x11) maps to ALIGN_CENTER, but START combined with
                // CENTER_VERTICAL matches none and gets ALIGN_NORMAL.
                if (alignment == null) alignment = when (textView.gravity) {
                    Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> Layout.Alignment.ALIGN_CENTER
                    Gravity.LEFT, Gravity.START -> Layout.Alignment.ALIGN_NORMAL
                    Gravity.RIGHT, Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_NORMAL
                }


                val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // FIRST_STRONG and unknown values resolve by the view's layout direction; the
                // other constants map one to one.
                val textDirectionHeuristic: TextDirectionHeuristic? =
                    when (textView.textDirection) {
                        View.TEXT_DIRECTION_FIRST_STRONG ->
                            if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                        View.TEXT_DIRECTION_ANY_RTL ->
                            TextDirectionHeuristics.ANYRTL_LTR
                        View.TEXT_DIRECTION_LTR ->
                            TextDirectionHeuristics.LTR
                        View.TEXT_DIRECTION_RTL ->
                            TextDirectionHeuristics.RTL
                        View.TEXT_DIRECTION_LOCALE ->
                            TextDirectionHeuristics.LOCALE
                        View.TEXT_DIRECTION_FIRST_STRONG_LTR ->
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                        View.TEXT_DIRECTION_FIRST_STRONG_RTL ->
                            TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else ->
                            if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                // Line spacing, max lines and ellipsizing are copied so line breaks match the
                // view; on the pre-M path maxLines is not applied and the ellipsized width equals
                // the layout width.
                val multiplier: Float = textView.lineSpacingMultiplier
                val extra: Float = textView.lineSpacingExtra
                val maxLines: Int = textView.maxLines
                val ellipsize: TextUtils.TruncateAt? = textView.ellipsize

                // create a static layout to measure the lines of text

                val layout: StaticLayout
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Include-pad is off, and the LTR direction set first is replaced by the
                    // heuristic chosen above.
                    layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                        .setAlignment(alignment!!)
                        .setLineSpacing(extra, multiplier)
                        .setIncludePad(false)
                        .setMaxLines(maxLines)
                        .setEllipsize(ellipsize)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .also { builder ->
                            textDirectionHeuristic?.let { builder.setTextDirection(it) }
                        }.build()
                } else {
                    layout = StaticLayout(text,
                        0,
                        text.length,
                        paint,
                        width,
                        alignment!!,
                        multiplier,
                        extra,
                        false,
                        ellipsize,
                        width)
                }

                // Each line index is turned into one Rect by TextLayouts.LineBoundsMapper; these
                // rects are then placed into icRect below.
                val lineRects = (0 until layout.lineCount)
                    .asSequence()
                    .map(TextLayouts.LineBoundsMapper(layout))
                    .toList()

                if (lineRects.isEmpty()) return@let
                val rects = when {
                    // A single line keeps only its size: it is placed inside icRect by the view's
                    // gravity and trimmed to icRect, ignoring its own position in the layout.
                    lineRects.size == 1 -> {
                        val stringRect = lineRects
                            .map {
                                val rect = Rect()
                                Gravity.apply(textView.gravity,
                                    it.width(),
                                    it.height(),
                                    icRect,
                                    rect)
                                rect
                            }
                            .map { rectX ->
                                rectX.apply {
                                    intersect(icRect)
                                }
                            }
                        stringRect.map { it.toRectF() }
                    }
                    else -> {
                        // For several lines, the block spans from the first line's top-left to the
                        // last line's bottom-right and is placed by gravity as a whole.
                        val lRegion = Rect(lineRects.first().left,
                            lineRects.first().top,
                            lineRects.last().right,
                            lineRects.last().bottom)
                        val aToGravity = Rect()
                        Gravity.apply(textView.gravity,
                            lRegion.width(),
                            lRegion.height(),
                            icRect,
                            aToGravity)

                        // x reduces to aToGravity.left - lRegion.left, and likewise y, so every
                        // line moves by the same amount and keeps its position within the block.
                        // Example: icRect left 10 and width 100, block left 0 and width 80,
                        // CENTER_HORIZONTAL puts the block at left 20, so each line shifts right
                        // by 20.
                        val xOff = aToGravity.left - icRect.left - lRegion.left
                        val yOff = aToGravity.top - icRect.top - lRegion.top

                        val x = icRect.left + xOff
                        val y = icRect.top + yOff

                        lineRects
                            .map { rect ->
                                rect.apply { offset(x, y) }
                            }
                            .map { rect ->
                                rect.apply {
                                    // Each shifted line is then trimmed to icRect.
                                    intersect(icRect)
                                }
                            }
                            .map { it.toRectF() }
                    }
                }

                // draw a round rect over each line of text
                val size: Float = Dimens.cornerRadius
                // Each line is covered by a rounded rect of radius Dimens.cornerRadius using the
                // shared TextLayouts.textPaint, whose color is reset to the view's current text
                // color for every rect.
                rects.forEach { r ->
                    canvas.drawRoundRect(r,
                        size,
                        size,
                        TextLayouts.textPaint.apply { color = textView.currentTextColor })
                }
            }
        }
    }
}
