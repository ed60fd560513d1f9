/*
 * Draws a horizontal row of circular carrier logos, loaded through Fresco, and adds a "+N" circle
 * when not every logo fits. setData stores the total count and requests a layout; onMeasure then
 * works out how many height-sized slots fit (realCapacity). After layout, calculateLogosToDisplay
 * picks how many logos to show, decides on the ellipsis and rebuilds the drawee holders. onDraw
 * places each drawable and the ellipsis from the start or end edge. A negative logoMargin makes
 * logos overlap, and each later logo first clears a crescent-shaped gap over the logo before it.
 */
package cyvatix.common.ui.widget.multicarrierlogo

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.MultiDraweeHolder
import com.ixdelia.utils.network.ImageUrlProvider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class MultiCarrierLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Total logos passed to the last setData call; onMeasure compares it with the slots that fit.
     */
    var allLogosCount = 0
    /**
     * Number of logos actually drawn as images: realCapacity, or one fewer when the last slot
     * holds the "+N" circle.
     */
    var logoCapacity = 0
    /**
     * Number of slots that fit the measured width, set in onMeasure and never above allLogosCount.
     */
    var realCapacity = 0
    var shouldEllipsize = false

    /**
     * Holds one drawee holder per drawn logo, in draw order; it is rebuilt on every
     * calculateLogosToDisplay.
     */
    private val multiDraweeHolder by lazy(LazyThreadSafetyMode.NONE) { MultiDraweeHolder<GenericDraweeHierarchy>() }
    /**
     * Logos are circles as tall as the content height. This reads measuredHeight, so it is zero
     * before the first measure.
     */
    private val logoDiameter: Int
        get() = measuredHeight - paddingTop - paddingBottom

    /**
     * One dp in pixels. onDraw uses it to nudge the "+" left of the circle centre and the count to
     * the right.
     */
    private val ellipsisTextAlignGap by lazy(LazyThreadSafetyMode.NONE) {
        val gapDp = 1
        gapDp * resources.displayMetrics.density
    }
    /**
     * Lazy, so the colour and size are read on first draw, after init has applied the styled
     * attributes; changing them after that has no effect on this paint.
     */
    private val ellipsisTextPaint by lazy(LazyThreadSafetyMode.NONE) {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ellipsisTextColor
            textSize = ellipsisTextSize
            typeface = ResourcesCompat.getFont(context, ru.cyvatix.core.R.font.roboto_medium)
            textAlign = Paint.Align.CENTER
        }
    }
    private val ellipsisPlusPaint by lazy(LazyThreadSafetyMode.NONE) {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ellipsisTextColor
            textSize = ellipsisTextSize
            typeface = ResourcesCompat.getFont(context, ru.cyvatix.core.R.font.roboto_medium)
            textAlign = Paint.Align.CENTER
        }
    }
    private val ellipsisCirclePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ellipsisBackgroundColor
        }
    }
    /**
     * The count shown after "+", capped at "9"; while it is blank no ellipsis is drawn.
     */
    var ellipsisText: String = EMPTY
    var ellipsisPlus: String = PLUS

    private val overlapCutoutPaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Above API O, SRC_OUT with a transparent colour erases the pixels under the arc;
            // older versions XOR with a colour resource instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                color = Color.TRANSPARENT
            } else {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
                color = context.getColor(ru.cyvatix.core.R.color.overlap_cutout_paint)
            }
        }
    }

    /**
     * A negative value switches the view to compact mode, where neighbouring logos overlap.
     */
    var logoMargin = resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.multi_carrier_logo_margin)
    private var gravity = Gravity.END
    @ColorInt
    var ellipsisBackgroundColor = ContextCompat.getColor(context, ru.cyvatix.core.R.color.multi_carrier_logo_ellipsis_background)
    var ellipsisTextSize = resources.getDimension(ru.cyvatix.core.R.dimen.text_size_caption)
    @ColorInt
    var ellipsisTextColor =
        ContextCompat.getColor(context, ru.cyvatix.core.R.color.multi_carrier_logo_ellipsis_text_color)
    /**
     * The arc is grown by this many pixels on every side of the logo's bounds.
     */
    var overlapCutoutSize = 0f // Used to overlap logos to make some gap in between

    init {
        // Attributes are read by index, each one into the field it is assigned to. The current
        // field value is the default when an attribute is absent.
        context.obtainStyledAttributes(attrs, R.styleable.MultiCarrierLogoView, defStyleAttr, defStyleRes)
            .apply {
                logoMargin = getDimensionPixelSize(
                    4,
                    logoMargin
                )
                overlapCutoutSize = getDimension(
                    5,
                    overlapCutoutSize
                )
                // setGravity throws for anything but START or END, so an unsupported XML value
                // fails inflation.
                setGravity(getInt(0, gravity))
                ellipsisBackgroundColor = getColor(
                    1,
                    ellipsisBackgroundColor
                )
                ellipsisTextSize = getDimension(
                    3,
                    ellipsisTextSize
                )
                ellipsisTextColor = getColor(
                    2,
                    ellipsisTextColor
                )
            }
            .recycle()

        // Decided once at construction from logoMargin. The cutout paint needs an offscreen layer
        // so it erases only this view's pixels.
        if (isCompactMode()) {
            setLayerType(LAYER_TYPE_HARDWARE, null)
        }
    }

    /**
     * The holders must follow attach and detach so their images load while visible and are
     * released afterwards.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        multiDraweeHolder.onAttach()
    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        multiDraweeHolder.onDetach()
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        multiDraweeHolder.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        multiDraweeHolder.onDetach()
    }

    fun setData(logoMeta: CarrierLogoMeta) = setData(listOf(logoMeta))

    /**
     * allLogosCount is set before requestLayout so the next onMeasure sizes realCapacity from it.
     * Choosing which logos to show waits for a layout pass, because it needs realCapacity and the
     * measured height.
     */
    fun setData(logoMeta: List<CarrierLogoMeta>) {
        allLogosCount = logoMeta.size
        requestLayout()
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            calculateLogosToDisplay(logoMeta)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot listener: it removes itself so later layouts do not rebuild the
                    // holders again.
                    view.removeOnLayoutChangeListener(this)
                    calculateLogosToDisplay(logoMeta)
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        // Nothing is drawn when the content is narrower than a single logo circle.
        if (width - paddingStart - paddingEnd < measuredHeight - paddingTop - paddingBottom) return
        // With END gravity the row is shifted so it ends at the right padding. For example, width
        // 200, paddingEnd 8 and a desired width of 80 start it at 112. The desired width counts
        // realCapacity slots, which include the ellipsis slot.
        var nextOffset =
            if (gravity == Gravity.END) (width - paddingEnd - measureDesiredWidth()).toFloat().coerceAtLeast(0f)
            else paddingStart.toFloat()
        for (index in 0 until logoCapacity) {
            if (index != 0) {
                nextOffset += logoMargin
            }
            val nextRight = nextOffset + measuredHeight - paddingTop - paddingBottom

            // The first logo has nothing on its left to cut into.
            if (isCompactMode() && index > 0) {
                drawOverlapCutout(canvas, nextOffset, nextRight)
            }

            getDraweeDrawableAt(index)?.apply {
                setBounds(
                    nextOffset.roundToInt(),
                    paddingTop,
                    nextRight.roundToInt(),
                    measuredHeight - paddingTop - paddingBottom + paddingTop
                )
                draw(canvas)
            }
            nextOffset = nextRight
        }
        // The ellipsis takes the next slot, with the same margin and cutout as a logo; no margin
        // is added when it is the only item.
        if (shouldEllipsize && ellipsisText.isNotBlank()) {
            if (logoCapacity != 0) {
                nextOffset += logoMargin
            }
            val nextRight = nextOffset + measuredHeight - paddingTop - paddingBottom
            if (isCompactMode()) {
                drawOverlapCutout(canvas, nextOffset, nextRight)
            }

            val ellipsisCenterX = (nextRight - nextOffset) / 2 + nextOffset
            val ellipsisCenterY = (measuredHeight - paddingTop - paddingBottom) / 2f + paddingTop

            canvas.drawCircle(
                ellipsisCenterX,
                ellipsisCenterY,
                (measuredHeight - paddingTop - paddingBottom) / 2f,
                ellipsisCirclePaint
            )

            // With CENTER alignment, subtracting half the width makes the "+" end at this x, 1.5
            // gaps left of centre. With a 2px gap it ends 3px left of centre.
            val plusTextX = ellipsisCenterX - ellipsisTextAlignGap - ellipsisTextAlignGap / 2f
            // Ascent is negative, so this shifts the baseline down to centre the glyph box
            // vertically on the circle.
            val plusBaseLineY = ellipsisCenterY - (ellipsisPlusPaint.ascent() + ellipsisPlusPaint.descent()) / 2
            canvas.drawText(
                ellipsisPlus,
                plusTextX - ellipsisPlusPaint.measureText(ellipsisPlus) / 2,
                plusBaseLineY,
                ellipsisPlusPaint
            )

            // Adding half the width makes the count start at this x, half a gap left of centre.
            // With a 2px gap that leaves 2px between "+" and the digit.
            val textX = ellipsisCenterX - ellipsisTextAlignGap + ellipsisTextAlignGap / 2f
            val baseLineY = ellipsisCenterY - (ellipsisTextPaint.ascent() + ellipsisTextPaint.descent()) / 2
            canvas.drawText(
                ellipsisText,
                textX + ellipsisTextPaint.measureText(ellipsisText) / 2,
                baseLineY,
                ellipsisTextPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        // One margin is added to the width because the last slot has no trailing margin. Width
        // 100, height 24 and margin 4 give 104/28 = 3; margin -6 gives 94/18 = 5.
        val maxFit = max((widthSize + logoMargin) / (heightSize + logoMargin), 0)
        realCapacity = min(allLogosCount, maxFit)
        // EXACTLY keeps the given width. Otherwise the width wraps realCapacity slots, which never
        // exceed the available width because realCapacity is capped by maxFit. The height always
        // follows the spec size.
        val resolvedWidth: Int = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> measureDesiredWidth(heightSize)
            else -> measureDesiredWidth(heightSize)
        } + paddingStart + paddingEnd
        val resolvedHeight = heightSize + paddingTop + paddingBottom
        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    /**
     * The logo drawables use this view as their callback, so their invalidations are accepted and
     * redraw it.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        if (super.verifyDrawable(who)) return true
        return multiDraweeHolder.verifyDrawable(who)
    }

    fun setGravity(gravity: Int) {
        if (!setOf(Gravity.END, Gravity.START).contains(gravity)) throw UnsupportedOperationException("Only start and end gravity values supported")
        this.gravity = gravity
    }

    /**
     * Gives d + (d + m) * (realCapacity - 1). With 3 logos, d=24 and m=4 that is 24 + 56 = 80px.
     * While measuring, d is passed in, since the measured height is not yet set.
     */
    fun measureDesiredWidth(diameter: Int = logoDiameter): Int {
        val timesLogoInMargin = realCapacity - 1
        val marginWidth = (diameter + logoMargin) * timesLogoInMargin
        return diameter + marginWidth
    }

    /**
     * Overlap mode: a negative margin pulls each slot onto the previous one.
     */
    fun isCompactMode() = logoMargin < 0

    fun getDraweeDrawableAt(position: Int): Drawable? = multiDraweeHolder.get(position).topLevelDrawable

    /**
     * Fills the left half of the oval (a sweep from 90° to 270°), grown by overlapCutoutSize. With
     * a 24px logo and a 2px cutout the half-disc is 28px tall. After the logo is drawn, only a 2px
     * crescent of erased pixels stays visible.
     */
    fun drawOverlapCutout(canvas: Canvas, start: Float, end: Float) {
        canvas.drawArc(
            start - overlapCutoutSize,
            paddingTop + (-overlapCutoutSize),
            end + overlapCutoutSize,
            measuredHeight - paddingTop - paddingBottom + paddingTop + overlapCutoutSize,
            90f,
            180f,
            false,
            overlapCutoutPaint
        )
    }

    private fun calculateLogosToDisplay(logoMeta: List<CarrierLogoMeta>) {
        // When more logos exist than slots, the last slot is kept for "+N". For example, 7 logos
        // with realCapacity 4 give 3 images and "+4", while 15 logos give 3 images and "+9".
        shouldEllipsize = allLogosCount > realCapacity
        logoCapacity = realCapacity.takeIf { shouldEllipsize.not() } ?: (realCapacity - 1).coerceAtLeast(0)
        if (shouldEllipsize) {
            ellipsisText = (allLogosCount - logoCapacity).let { if (it > 9) 9 else it }.toString()
        }
        // Unbind previous drawables from this view before their holders are dropped
        for (index in 0 until multiDraweeHolder.size()) {
            getDraweeDrawableAt(index)?.callback = null
        }
        multiDraweeHolder.clear()
        // Each image URL is requested at the measured diameter, in the night variant when the
        // configuration is in night mode.
        logoMeta.take(logoCapacity)
            .forEach { meta ->
                val imageUrl = ImageUrlProvider.carrierLogoSquareImage(
                    meta.carrierIata,
                    null,
                    logoDiameter,
                    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                )
                multiDraweeHolder.add(
                    createDraweeHolder(
                        imageUrl = imageUrl,
                        hierarchyBuilder = GenericDraweeHierarchyBuilder(resources),
                        placeholderResId = meta.placeholderRes
                    )
                )
            }
    }

    /**
     * Builds a holder whose image is scaled inside a circle, with the placeholder shown if loading
     * fails. Its drawable calls back into this view, which verifyDrawable accepts.
     */
    private fun createDraweeHolder(
        imageUrl: String?,
        hierarchyBuilder: GenericDraweeHierarchyBuilder,
        placeholderResId: Int
    ): DraweeHolder<GenericDraweeHierarchy> {
        val hierarchy = hierarchyBuilder
            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
            .setRoundingParams(RoundingParams.asCircle())
            .setFailureImage(placeholderResId)
            .build()
        return DraweeHolder(hierarchy).apply {
            controller = Fresco.newDraweeControllerBuilder().setUri(imageUrl).build()
            topLevelDrawable?.callback = this@MultiCarrierLogoView
        }
    }

    companion object {
        private const val PLUS = "+"
        private const val EMPTY = ""
    }
}
