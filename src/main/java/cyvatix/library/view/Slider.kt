/*
 * Draws a horizontal slider with one or two thumbs over a track, with optional scale marks
 * supplied by a ScaleAdapter, and reports user changes to a listener. The thumb positions live in
 * from and to in interpolated form, are clamped by invalidateValues, are turned into pixels by
 * mapToScreenValue and back by mapToRangeValue. Touch handling picks a thumb on down, starts
 * dragging once the touch slop is crossed, and passes each x position through handleTouchEvent
 * into invalidateValues. The scale list built by invalidateScale is used both for drawing and for
 * sticky snapping, so it is rebuilt whenever the boundaries, the adapter or the interpolator
 * change. Until the view has a width, values are stored unclamped, and onLayout clamps them later.
 */
package cyvatix.library.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import cyvatix.library.view.slider.adapter.DotScaleAdapter
import cyvatix.library.view.slider.adapter.ScaleAdapter
import cyvatix.library.view.slider.adapter.TextScaleAdapter
import cyvatix.library.view.slider.interpolator.Interpolator
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import ru.cyvatix.core.R
import cyvatix.library.view.slider.R as SliderR

/**
 * Implements the adapter callback, so a change to the adapter's data runs notifyDataSetChanged,
 * which rebuilds the scale and redraws.
 */
class Slider constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, R.attr.sliderStyle, R.style.Widget_Cyvatix_Slider), ScaleAdapter.AdapterCallback {

    /**
     * Range of stored values. setBoundary keeps maxBoundary at or above minBoundary.
     */
    private var minBoundary: Float = 0f
    private var maxBoundary: Float = 1f
    /**
     * from and to are stored after the interpolator has been applied. The public getters map them
     * back with the inverse flag. In single-thumb mode from is held at minBoundary.
     */
    private var from: Float = minBoundary
    private var to: Float = maxBoundary

    private var adapter: ScaleAdapter<*>? = null
    private var interpolator: Interpolator? = null

    private var thumbDrawable = ContextCompat.getDrawable(context, R.drawable.ic_slider_thumb)
    private var trackHeight: Int = resources.getDimensionPixelSize(R.dimen.slider_track_height)
    private var trackColorActive: ColorStateList = ColorStateList.valueOf(Color.BLUE)
    private var trackColorInactive: ColorStateList = ColorStateList.valueOf(Color.GRAY)
    private var haloColor: Int = Color.LTGRAY
    private var haloRadius = resources.getDimensionPixelSize(R.dimen.slider_halo_radius)

    private var listener: OnValuesChangedListener? = null

    /**
     * X of the ACTION_DOWN, used to measure drag distance against the touch slop.
     */
    private var downMotionX = 0f
    private var scaledTouchSlop = 0
    /**
     * axisLocked is set on the first move past the slop, and isDragging marks an active drag. Both
     * are reset on ACTION_UP.
     */
    private var axisLocked = false
    private var isDragging = false

    private var isSingleThumb: Boolean = true
    private var isSingleValue: Boolean = false
    /**
     * Set on ACTION_DOWN and cleared on up or cancel. invalidateValues reads it to decide which
     * thumb yields when the two collide.
     */
    private var pressedThumb: Thumb? = null
    private var isSticky: Boolean = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sorted candidate values for sticky snapping: minBoundary, then adapter values strictly
     * inside the range, then maxBoundary. The binary search in stickToScale needs ascending order,
     * which holds when the adapter items are ascending and the interpolator keeps that order.
     */
    private val scale = mutableListOf<Float>()
    /**
     * Scratch rectangle reused by onLayoutItem during measuring and drawing, so no allocation
     * happens per item.
     */
    private val bounds = RectF()

    init {
        context.obtainStyledAttributes(attrs, SliderR.styleable.Slider, R.attr.sliderStyle, R.style.Widget_Cyvatix_Slider).apply {
            isEnabled = getBoolean(SliderR.styleable.Slider_android_enabled, true)
            val boundaryFrom = getFloat(SliderR.styleable.Slider_boundaryFrom, minBoundary)
            val boundaryTo = getFloat(SliderR.styleable.Slider_boundaryTo, maxBoundary)
            val valueFrom = getFloat(SliderR.styleable.Slider_valueFrom, boundaryFrom)
            val valueRangeFrom = getFloat(SliderR.styleable.Slider_valueRangeFrom, boundaryFrom)
            val valueRangeTo = getFloat(SliderR.styleable.Slider_valueRangeTo, boundaryTo)
            setThumbDrawable(drawable = getDrawable(SliderR.styleable.Slider_android_thumb)
                    ?: thumbDrawable)
            setSingleThumb(getBoolean(SliderR.styleable.Slider_isSingleThumb, isSingleThumb))
            setTrackHeight(getDimensionPixelSize(SliderR.styleable.Slider_trackHeight, trackHeight))
            setTrackColorActive(getColorStateList(SliderR.styleable.Slider_trackColorActive)
                    ?: trackColorActive)
            setTrackColorInactive(getColorStateList(SliderR.styleable.Slider_trackColorInactive)
                    ?: trackColorInactive)
            setHaloColor(getColor(SliderR.styleable.Slider_haloColor, haloColor))
            setHaloRadius(getDimensionPixelSize(SliderR.styleable.Slider_haloRadius, haloRadius))
            // Maps the XML enum index to a scale type. A missing attribute (-1) or any other value
            // falls back to CIRCLE.
            val scaleTypeIndex = getInt(SliderR.styleable.Slider_scaleType, -1)
            val type = when (scaleTypeIndex) {
                1 -> ScaleType.CIRCLE
                2 -> ScaleType.SQUARE
                3 -> ScaleType.TEXT
                else -> ScaleType.CIRCLE
            }

            // Reads the optional array resource of scale values. When the attribute is absent,
            // getResourceId returns -1, and any throwable from the lookup yields an empty array,
            // so no adapter is created.
            val dotValues = kotlin.run {
                var values: TypedArray? = null
                try {
                    values = resources.obtainTypedArray(getResourceId(SliderR.styleable.Slider_scaleDots, -1))
                    (0 until values.length())
                            .filter { index ->
                                val t = values.getType(index)
                                // Only decimal integers and floats are kept. Other entry types,
                                // such as strings, are dropped.
                                t == TypedValue.TYPE_INT_DEC || t == TypedValue.TYPE_FLOAT
                            }
                            .map { values.getFloat(it, 0f) }
                            .toFloatArray()

                } catch (e: Throwable) {
                    floatArrayOf()
                } finally {
                    // Recycled in finally so the array is released even when reading fails.
                    values?.recycle()
                }
            }
            setSingleValue(getBoolean(SliderR.styleable.Slider_isSingleValue, isSingleValue))
            // The default comes from isSticky(), which is false at this point because the scale is
            // still empty.
            setSticky(getBoolean(SliderR.styleable.Slider_isSticky, isSticky()))
            recycle()

            isFocusable = true
            isFocusableInTouchMode = true

            scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
            // Boundaries are set before the values so that later clamping uses them. During
            // construction the width is 0, so invalidateValues only stores the values.
            setBoundary(boundaryFrom, boundaryTo)
            if (isSingleThumb) {
                // In single-thumb mode the first argument does not matter, because
                // invalidateValues pins from to minBoundary once the view has a width.
                setValue(boundaryFrom, valueFrom)
            } else {
                setValue(valueRangeFrom, valueRangeTo)
            }

            if (dotValues.isNotEmpty()) {
                val newAdapter: ScaleAdapter<*> = when (type) {
                    ScaleType.CIRCLE ->
                        DotScaleAdapter(resources = this@Slider.resources).apply {
                            items = mutableListOf<DotScaleAdapter.CircleDot>()
                                    .apply {
                                        dotValues.forEach { add(DotScaleAdapter.CircleDot(value = it)) }
                                    }
                        }
                    ScaleType.SQUARE ->
                        DotScaleAdapter(resources = this@Slider.resources).apply {
                            items = mutableListOf<DotScaleAdapter.SquareDot>()
                                    .apply {
                                        dotValues.forEach { add(DotScaleAdapter.SquareDot(value = it)) }
                                    }
                        }
                    ScaleType.TEXT ->
                        TextScaleAdapter(resources = this@Slider.resources).apply {
                            items = mutableListOf<TextScaleAdapter.TextDot>()
                                    .apply {
                                        dotValues.forEach {
                                            // Whole values drop the decimal part: 3.0 gives "3",
                                            // while 2.5 stays "2.5".
                                            val intValue = it.toInt()
                                            val text = when (it - intValue) {
                                                0f -> intValue.toString()
                                                else -> it.toString()
                                            }
                                            add(TextScaleAdapter.TextDot(value = it, text = text))
                                        }
                                    }
                        }
                }
                // setAdapter registers this view as the callback and rebuilds the scale from the
                // new items.
                setAdapter(newAdapter)
            }
        }
    }

    /**
     * Pixel length the thumb centre can travel. Example: width 300, paddings 10 each, thumb 20
     * wide (thumbPadding 10) gives 300 - 20 - 20 = 260.
     */
    private val progressWidth: Int
        get() = width - paddingLeft - paddingRight - 2 * thumbPadding

    private val thumbPadding: Int
        get() = thumbWidth / 2

    private val thumbWidth: Int
        get() = thumbDrawable?.intrinsicWidth ?: 0

    /**
     * Delegates to the interpolator's own interpolate using the current boundaries. With no
     * interpolator the value passes through unchanged.
     */
    fun Interpolator?.interpolate(
        value: Float,
        inverse: Boolean = false
    ): Float {
        return this?.interpolate(minBoundary, maxBoundary, value, inverse)
                ?: value
    }

    /**
     * Clamps the requested values into the boundaries and against each other, applies sticky
     * snapping, and redraws. The defaults keep the current values, so callers can pass just one
     * side.
     */
    fun invalidateValues(from: Float = this.from, to: Float = this.to) {
        // Pixel-based clamping needs a width. Before layout the values are stored raw, and
        // onLayout calls this again.
        if (width == 0) {
            this.from = from
            this.to = to
            return
        }

        if (isSingleThumb) {
            // A single thumb only moves the end, and the start stays at the lower boundary.
            this.from = minBoundary
            this.to = to.coerceIn(minBoundary, maxBoundary)
        } else {
            // Minimum gap between the thumbs in pixels: one thumb width, or none when both thumbs
            // may share a value.
            val requiredDistance = if (isSingleValue) 0 else thumbWidth
            // When the end thumb is being dragged, it is clamped first and the start is pushed
            // below it. Otherwise the start wins and the end is pushed. Example: progressWidth
            // 260, boundaries 0..1, thumb 20 means to must be at least 20/260 ≈ 0.077.
            if (pressedThumb == Thumb.END) {
                this.to = to.coerceIn(
                    mapToRangeValue(mapToScreenValue(minBoundary) + requiredDistance),
                    maxBoundary
                )                
                this.from = from.coerceIn(
                    minBoundary,
                    mapToRangeValue(mapToScreenValue(this.to) - requiredDistance)
                )
            } else {
                this.from = from.coerceIn(
                    minBoundary,
                    mapToRangeValue(mapToScreenValue(maxBoundary) - requiredDistance)
                )
                this.to = to.coerceIn(
                    mapToRangeValue(mapToScreenValue(this.from) + requiredDistance),
                    maxBoundary
                )                
            }
        }
        // Snapping happens only when not pressed, so a drag moves freely and the thumb snaps once
        // ACTION_UP clears the pressed state.
        if (isSticky() && !isPressed) {
            this.to = stickToScale(scale, this.to)
        }
        invalidate()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Forwards pressed, enabled and other states to a stateful thumb drawable, so it can
        // change its look.
        if (thumbDrawable?.isStateful == true) {
            thumbDrawable?.state = drawableState
        }
    }

    /**
     * Fills a track strip centred vertically and returns where it ended. An empty or reversed
     * range draws nothing and returns startX, which lets callers chain segments.
     */
    fun drawHorizontalLine(canvas: Canvas, startX: Int, endX: Int, color: Int): Int {
        if (endX <= startX) {
            return startX
        }
        paint.color = color
        val top = height / 2f - trackHeight / 2f
        val bottom = height / 2f + trackHeight / 2f
        canvas.drawRect(startX.toFloat(), top, endX.toFloat(), bottom, paint)
        return endX
    }

    /**
     * Centres the thumb drawable horizontally on the pixel x and vertically in the view. It draws
     * nothing when there is no drawable.
     */
    fun drawThumb(canvas: Canvas, value: Int) = thumbDrawable?.run {
        val centerY = height / 2
        val halfWidth = thumbWidth / 2
        val halfHeight = intrinsicHeight / 2
        setBounds(
            value - halfWidth,
            centerY - halfHeight,
            value + halfWidth,
            centerY + halfHeight
        )
        draw(canvas)
    }

    /**
     * Draws the track segment from startX to endX, coloured active where it overlaps the selection
     * from..to and inactive elsewhere. Example: segment 0..100 with selection 30..60 draws
     * inactive 0..30, active 30..60, then inactive 60..100.
     */
    fun drawTrack(
        canvas: Canvas,
        startX: Int,
        endX: Int,
        from: Int,
        to: Int,
        activeColor: Int,
        inactiveColor: Int
    ) {
        if (endX <= startX) {
            return
        }

        when {
            // The segment lies entirely inside the selection.
            startX >= from && endX <= to -> {
                drawHorizontalLine(canvas, startX, endX, activeColor)
            }
            startX < to && endX > from -> {
                // When the selection starts left of startX, this call draws nothing and returns
                // startX, so the active part begins at the segment start.
                val backTrackEndX = drawHorizontalLine(canvas, startX, from, inactiveColor)
                val trackEndX = min(to, endX)
                val trackStartX = drawHorizontalLine(canvas, backTrackEndX, trackEndX, activeColor)
                if (trackStartX != endX) {
                    drawHorizontalLine(canvas, trackStartX, endX, inactiveColor)
                }
            }
            else -> {
                // No overlap with the selection.
                drawHorizontalLine(canvas, startX, endX, inactiveColor)
            }
        }
    }

    /**
     * Rebuilds the sorted scale from the adapter items after interpolation. Without an adapter the
     * list stays empty, which turns sticky mode off.
     */
    fun invalidateScale(): MutableList<Float> {
        scale.clear()

        adapter?.let { currentAdapter ->
            val newDotValues = currentAdapter.items.map { interpolator.interpolate(it.value) }

            scale.addAll(newDotValues
                    .filter { it > minBoundary && it < maxBoundary })
            // The boundaries are always the first and last entries, which stickToScale relies on
            // for its neighbour lookups.
            scale.add(0, minBoundary)
            scale.add(scale.size, maxBoundary)
        }
        return scale
    }

    fun isSticky(): Boolean {
        // Sticky snapping applies only with a non-empty scale and a single thumb. The raw flag
        // alone is not enough.
        return isSticky && scale.isNotEmpty() && isSingleThumb
    }

    /**
     * Turns a pixel x into a stored value, clamped to the boundaries. Example: paddingLeft 10,
     * thumbPadding 10, progressWidth 260, x 150 gives (150 - 20) / 260 = 0.5, the midpoint. A zero
     * width gives minBoundary.
     */
    fun mapToRangeValue(position: Int): Float {
        val delta = if (progressWidth > 0) {
            ((position - paddingLeft - thumbPadding).toFloat() / progressWidth).coerceIn(0f, 1f)
        } else {
            0f
        }
        return delta * (maxBoundary - minBoundary) + minBoundary
    }

    /**
     * Inverse of mapToRangeValue, without clamping. A value of minBoundary maps to paddingLeft +
     * thumbPadding.
     */
    fun mapToScreenValue(value: Float): Int {
        val startX = paddingLeft + thumbPadding
        val progressWidth = progressWidth
        val delta = (value - minBoundary) / (maxBoundary - minBoundary)
        return startX + (delta * progressWidth).toInt()
    }

    /**
     * Adapter callback. Item sizes may change the measured height, so layout is requested as well
     * as a redraw.
     */
    override fun notifyDataSetChanged() {
        invalidateScale()
        requestLayout()
        invalidate()
    }

    fun notifyValuesChanged() {
        // Reports the public (inverse-interpolated, and snapped if sticky) values, not the stored
        // ones.
        listener?.onValuesChanged(this, getValueFrom(), getValueTo())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Pixel range of the selection, used to colour each track piece and each scale item.
        val selectionStart = mapToScreenValue(from)
        val selectionEnd = mapToScreenValue(to)
        val activeColor = trackColorActive.getColorForState(drawableState, trackColorActive.defaultColor)
        val inactiveColor = trackColorInactive.getColorForState(drawableState, trackColorInactive.defaultColor)

        // The cursor walks left to right. Each track piece starts where the previous piece or item
        // ended.
        var cursor = paddingLeft + thumbPadding
        adapter?.run {
            val centerY: Int = height / 2
            for (position in 0 until items.size) {
                val scaleValue = interpolator.interpolate(getItem(position).value)
                // Items that fall outside the boundaries after interpolation are neither drawn nor
                // used to split the track.
                if (scaleValue < minBoundary || scaleValue > maxBoundary) {
                    continue
                }

                val itemCenterX = mapToScreenValue(scaleValue)
                bounds.setEmpty()
                onLayoutItem(position, itemCenterX, centerY, bounds)
                // An item with visible bounds interrupts the track: the track runs to its left
                // edge, the item is drawn, and the track resumes at its right edge. Items with
                // empty bounds only advance the cursor to their centre.
                if (!bounds.isEmpty) {
                    drawTrack(canvas, cursor, bounds.left.toInt(), selectionStart, selectionEnd, activeColor, inactiveColor)
                    // An item counts as selected when its centre lies within the selection,
                    // including the edges.
                    val selected = selectionStart <= itemCenterX && selectionEnd >= itemCenterX
                    paint.color = if (selected) activeColor else inactiveColor
                    onDrawItem(position, canvas, bounds, paint)
                    cursor = bounds.right.toInt()
                } else {
                    drawTrack(canvas, cursor, itemCenterX, selectionStart, selectionEnd, activeColor, inactiveColor)
                    cursor = itemCenterX
                }
            }
        }
        // Closes the track from the last item to the end of the thumb travel.
        drawTrack(canvas, cursor, width - paddingRight - thumbPadding, selectionStart, selectionEnd, activeColor, inactiveColor)

        // The start thumb is drawn first, so the end thumb lies on top when they overlap.
        if (!isSingleThumb) {
            drawThumb(canvas, selectionStart)
        }
        drawThumb(canvas, selectionEnd)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The width is now known, so values stored raw during construction get clamped and
        // snapped.
        invalidateValues()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth: Int = if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            // With no width to fill, the slider takes the minimum width or the thumb with its halo.
            paddingLeft + max(minimumWidth, thumbWidth + haloRadius * 2) + paddingRight
        }

        // Content height is the largest of the minimum height, the thumb plus its halo on both
        // sides, the track height, and the tallest scale item.
        val desiredHeight: Int = listOf(
                minimumHeight,
                thumbWidth + haloRadius * 2,
                trackHeight,
                adapter?.run {
                    (0 until items.size)
                            .mapIndexed { index, _ ->
                                bounds.setEmpty()
                                // Each item is laid out at the origin only to read its height.
                                onLayoutItem(index, 0, 0, bounds)
                                bounds.height()
                            }
                            .fold(0f) { maxHeight, itemHeight -> max(maxHeight, itemHeight) }
                            .toInt()
                } ?: 0
        )
                .maxOrNull() ?: 0

        setMeasuredDimension(
            desiredWidth,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                // EXACTLY uses the given height as is. AT_MOST and UNSPECIFIED use the content
                // height plus padding, capped only for AT_MOST.
                MeasureSpec.getSize(heightMeasureSpec)
            } else if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                // AT_MOST is treated as an upper limit on the content height.
                min(paddingTop + desiredHeight + paddingBottom, MeasureSpec.getSize(heightMeasureSpec))
            } else {
                paddingTop + desiredHeight + paddingBottom
            }
        )
    }

    /**
     * Reads the keys written by onSaveInstanceState. The saved values are public values, so they
     * are passed through the interpolator again before being stored.
     */
    override fun onRestoreInstanceState(parcel: Parcelable) {
        val ss = parcel as Bundle
        super.onRestoreInstanceState(ss.getParcelable("instanceState"))

        isEnabled = ss.getBoolean("enabled")
        from = interpolator.interpolate(ss.getFloat("valueFrom"))
        to = interpolator.interpolate(ss.getFloat("valueTo"))
        // setSingleThumb runs after the values are restored. In single-thumb mode it resets the
        // start to minBoundary and keeps the end.
        setSingleThumb(ss.getBoolean("isSingleThumb"))
        setSticky(ss.getBoolean("isSticky"))
        invalidateValues()
    }

    /**
     * Saves public values, which getValueTo has already snapped when sticky.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("instanceState", super.onSaveInstanceState())
            putBoolean("enabled", isEnabled)
            putFloat("valueFrom", getValueFrom())
            putFloat("valueTo", getValueTo())
            putBoolean("isSingleThumb", isSingleThumb)
            putBoolean("isSticky", isSticky())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downMotionX = event.x

                // When both thumbs sit at the upper boundary, only the start can move away, and at
                // the lower boundary only the end can. Otherwise the nearer thumb is chosen, and
                // ties go to END.
                pressedThumb = when {
                    isSingleThumb -> Thumb.END
                    to == from && to == maxBoundary -> Thumb.START
                    to == from && from == minBoundary -> Thumb.END
                    abs(downMotionX - mapToScreenValue(from)) < abs(downMotionX - mapToScreenValue(to)) -> Thumb.START
                    else -> Thumb.END
                }

                updateHaloHotspot()
                // Marks the view pressed, which updates drawable state and suspends sticky
                // snapping during the drag.
                this@Slider.isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = abs(event.x - downMotionX)
                // Moves within the slop before any drag are ignored, so small jitters after the
                // down neither move the thumb nor notify.
                if (!axisLocked && deltaX < scaledTouchSlop) {
                    return false
                }

                // The first move past the slop starts the drag and stops the parent from
                // intercepting further events, such as for scrolling.
                if (!axisLocked) {
                    axisLocked = true
                    invalidate()

                    isDragging = true
                    handleTouchEvent(event)
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                if (isDragging) {
                    handleTouchEvent(event)
                } else if (deltaX > scaledTouchSlop) {
                    invalidate()

                    isDragging = true
                    handleTouchEvent(event)
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                // Moves the ripple hotspot to follow the dragged thumb.
                updateHaloHotspot()

                notifyValuesChanged()
            }
            MotionEvent.ACTION_UP -> {
                // The pressed state is cleared before the final update, so invalidateValues snaps
                // to the scale when sticky.
                this@Slider.isPressed = false
                if (isDragging) {
                    handleTouchEvent(event)
                } else {
                    // Touch up when we never crossed the touch slop threshold should
                    // be interpreted as a tap-seek to that location.
                    isDragging = true
                    handleTouchEvent(event)
                    updateHaloHotspot()
                }

                isDragging = false
                axisLocked = false
                // pressedThumb is cleared after the final update. Clearing it earlier would make
                // handleTouchEvent ignore the release position.
                pressedThumb = null

                notifyValuesChanged()
            }
            MotionEvent.ACTION_CANCEL -> {
                this@Slider.isPressed = false
                // Re-clamps the current values and, since the view is no longer pressed, snaps
                // them when sticky.
                invalidateValues()
                if (isDragging) {
                    isDragging = false
                    axisLocked = false
                    pressedThumb = null
                }
                notifyValuesChanged()
            }
        }
        return true
    }

    /**
     * Moves the pressed thumb to the event x. The start thumb moves only in range mode. With no
     * pressed thumb nothing changes.
     */
    fun handleTouchEvent(event: MotionEvent) {
        when {
            Thumb.START == pressedThumb && !isSingleThumb -> invalidateValues(from = mapToRangeValue(event.x.toInt()))
            Thumb.END == pressedThumb -> invalidateValues(to = mapToRangeValue(event.x.toInt()))
            else -> return
        }
    }

    /**
     * Registers this view as the adapter's callback, rebuilds the scale and requests layout, since
     * item heights feed onMeasure.
     */
    fun setAdapter(adapter: ScaleAdapter<*>?) {
        this.adapter = adapter
        this.adapter?.callback = this
        invalidateScale()
        requestLayout()
        invalidate()
    }

    fun getAdapter() = adapter

    /**
     * An inverted range collapses: setBoundary(10f, 5f) sets both boundaries to 10. The scale is
     * rebuilt before the values are clamped, so snapping uses the new endpoints.
     */
    fun setBoundary(newFrom: Float, newTo: Float) {
        minBoundary = newFrom
        maxBoundary = newTo.coerceAtLeast(newFrom)
        invalidateScale()
        invalidateValues()
    }

    fun getMinBoundary() = minBoundary

    fun getMaxBoundary() = maxBoundary

    /**
     * Reapplies the halo radius because the ripple radius depends on the thumb width.
     */
    fun setThumbDrawable(drawable: Drawable?) {
        this.thumbDrawable = drawable
        setHaloRadius(this.haloRadius)
        invalidate()
    }

    fun getThumbDrawable() = thumbDrawable

    fun setSingleThumb(singleThumb: Boolean) {
        isSingleThumb = singleThumb
        if (singleThumb) {
            // Keeps the public end value while moving the start to the lower boundary.
            setValue(minBoundary, getValueTo())
        } else {
            invalidateValues()
        }
    }

    fun setSingleValue(singleValue: Boolean) {
        isSingleValue = singleValue
        invalidateValues()
    }

    fun setSticky(sticky: Boolean) {
        isSticky = sticky
        // Turning sticky off does not recompute, so previously snapped values stay where they are.
        if (sticky) {
            invalidateValues()
        }
    }

    fun setTrackHeight(trackHeight: Int) {
        this.trackHeight = trackHeight
        invalidate()
    }

    fun getTrackHeight() = trackHeight

    fun setTrackColorActive(trackColorActive: ColorStateList) {
        this.trackColorActive = trackColorActive
        invalidate()
    }

    fun getTrackColorActive() = trackColorActive

    fun setTrackColorInactive(trackColorInactive: ColorStateList) {
        this.trackColorInactive = trackColorInactive
        invalidate()
    }

    fun getTrackColorInactive() = trackColorInactive

    /**
     * Only takes visible effect when the background is a RippleDrawable.
     */
    fun setHaloColor(color: Int) {
        this.haloColor = color
        (background as? RippleDrawable)?.run {
            setColor(ColorStateList.valueOf(haloColor))
        }
    }

    fun getHaloColor() = haloColor

    /**
     * The ripple radius covers half the thumb plus the halo, for example a 20 px thumb and a 12 px
     * halo give 22.
     */
    fun setHaloRadius(radius: Int) {
        this.haloRadius = radius
        (background as? RippleDrawable)?.run {
            setRadius(thumbWidth / 2 + haloRadius)
        }
    }

    fun getHaloRadius() = haloRadius

    /**
     * Reads the public values under the old interpolator and reapplies them under the new one, so
     * the public values stay the same while the stored ones change.
     */
    fun setInterpolator(interpolator: Interpolator?) {
        val currentValueFrom = getValueFrom()
        val currentValueTo = getValueTo()
        this.interpolator = interpolator
        invalidateScale()
        setValue(currentValueFrom, currentValueTo)
    }

    fun getInterpolator() = interpolator

    fun setOnValuesChangedListener(listener: OnValuesChangedListener?) {
        this.listener = listener
    }

    fun setValue(from: Float = getValueFrom(), to: Float = getValueTo()) {
        // Inputs are public values. They are interpolated into stored form and then clamped.
        invalidateValues(interpolator.interpolate(from), interpolator.interpolate(to))
    }

    /**
     * Moves only the end thumb and keeps the start at its current public value.
     */
    fun setValue(value: Float) {
        setValue(to = value)
    }

    fun getValueFrom(): Float = interpolator.interpolate(from, true)

    /**
     * When sticky, the end is reported as the nearest scale value, even while a drag is still
     * unsnapped.
     */
    fun getValueTo(): Float {
        return interpolator.interpolate(
            when (isSticky()) {
                true -> stickToScale(scale, to)
                false -> to
            },
            true
        )
    }

    /**
     * Centres the ripple hotspot on the pressed thumb. It does nothing before measurement or when
     * no thumb is pressed.
     */
    fun updateHaloHotspot() {
        val thumb = pressedThumb
        if (measuredWidth <= 0 || thumb == null) {
            return
        }

        (background as? RippleDrawable)?.let {
            val selectionValue = when (thumb) {
                Thumb.START -> mapToScreenValue(from)
                Thumb.END -> mapToScreenValue(to)
            }
            val centerY = (height / 2f).toInt()
            DrawableCompat.setHotspotBounds(
                it,
                selectionValue - haloRadius,
                centerY - haloRadius,
                selectionValue + haloRadius,
                centerY + haloRadius
            )
        }
    }

    /**
     * Returns the scale value nearest to value. Values at or beyond a boundary return that
     * boundary, which keeps the neighbour indices in range. Example: scale [0, 0.25, 0.5, 1] and
     * value 0.3 gives an insertion point of 2, neighbours 0.25 and 0.5, and 0.25 wins since 0.05 <
     * 0.2. Ties go to the right neighbour.
     */
    fun stickToScale(scale: MutableList<Float>, value: Float): Float {
        if (value <= minBoundary) {
            return minBoundary
        }
        if (value >= maxBoundary) {
            return maxBoundary
        }
        val dotIndex: Int = scale.binarySearch(value)
        return when {
            dotIndex >= 0 -> scale[dotIndex]
            else -> {
                val leftDot = scale[-(dotIndex + 1) - 1]
                val rightDot = scale[-(dotIndex + 1)]
                if (value - leftDot < rightDot - value) {
                    leftDot
                } else {
                    rightDot
                }
            }
        }
    }

    enum class ScaleType { CIRCLE, SQUARE, TEXT }

    enum class Thumb { START, END }

    /**
     * Called on every drag move, on release and on cancel, with the public from and to values.
     */
    fun interface OnValuesChangedListener {
        fun onValuesChanged(slider: Slider, valueFrom: Float, valueTo: Float)
    }
}
