/*
 * Draws its children into an offscreen layer and then paints a slanted gradient band over them
 * with SRC_ATOP, so the band lights only pixels the children drew. The band's horizontal position
 * is the current value of whichever animator drives it: an external one if set, otherwise one the
 * layout creates and starts itself. updateAnimation picks that animator from the active flag and
 * window attachment, and it is rerun on each change of either. Each animator frame only
 * invalidates, and dispatchDraw reads the value while drawing.
 */
package cyvatix.common.ui.widget.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ru.bruimafia.officialtickets.R;

/**
 * A placeholder container: while active, a light band sweeps across its children. The band moves
 * with a {@link ValueAnimator} going from 0 to 1, either one handed in with
 * {@link #setValueAnimator(ValueAnimator)} (to keep several layouts in step) or its own.
 *
 * Attributes: shimmerActive, shimmerAngle, shimmerColor, shimmerMaskWidth (a part of the
 * width, 0 to 1).
 */
public class ShimmerLayout extends FrameLayout {

    /**
     * SRC_ATOP (set in the constructor) limits the band to pixels already drawn inside the layer.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix maskMatrix = new Matrix();
    /**
     * A single listener instance, so it can be removed from whichever animator it was added to.
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener = animation -> invalidate();

    private boolean active;
    private float angle;
    private int shimmerColor;
    /** Width of the band as a part of the layout's width. */
    private float maskWidth;

    /**
     * External animator: only listened to here, never started or cancelled.
     */
    @Nullable private ValueAnimator valueAnimator;
    /**
     * Created, started and cancelled here; null whenever it is not running.
     */
    @Nullable private ValueAnimator ownAnimator;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerLayout);
        try {
            // Defaults: active, 20 degrees, white at 0x66 alpha, and half the width.
            active = a.getBoolean(R.styleable.ShimmerLayout_shimmerActive, true);
            angle = a.getFloat(R.styleable.ShimmerLayout_shimmerAngle, 20f);
            shimmerColor = a.getColor(R.styleable.ShimmerLayout_shimmerColor, 0x66FFFFFF);
            maskWidth = a.getFloat(R.styleable.ShimmerLayout_shimmerMaskWidth, 0.5f);
        } finally {
            a.recycle();
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        if (this.active == active) return;
        this.active = active;
        updateAnimation();
        invalidate();
    }

    /**
     * Moves the band with {@code animator}; null goes back to an animator of this layout's own.
     */
    public void setValueAnimator(@Nullable ValueAnimator animator) {
        // Unhooks the previous external animator; updateAnimation only touches the new one.
        if (valueAnimator != null) valueAnimator.removeUpdateListener(updateListener);
        valueAnimator = animator;
        updateAnimation();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unhooks from both animators so none keeps invalidating, or referencing, a detached view.
        stopOwnAnimator();
        if (valueAnimator != null) valueAnimator.removeUpdateListener(updateListener);
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        boolean running = active && isAttachedToWindow();
        if (valueAnimator != null) {
            // Removing before adding keeps the listener from being registered twice on the
            // external animator.
            stopOwnAnimator();
            valueAnimator.removeUpdateListener(updateListener);
            if (running) valueAnimator.addUpdateListener(updateListener);
        } else if (running) {
            // The null check keeps a running animator from being replaced and restarted.
            if (ownAnimator == null) {
                ownAnimator = new DefaultShimmerAnimator();
                ownAnimator.addUpdateListener(updateListener);
                ownAnimator.start();
            }
        } else {
            stopOwnAnimator();
        }
    }

    private void stopOwnAnimator() {
        if (ownAnimator != null) {
            ownAnimator.removeUpdateListener(updateListener);
            ownAnimator.cancel();
            ownAnimator = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        ValueAnimator animator = valueAnimator != null ? valueAnimator : ownAnimator;
        // Plain drawing with no band when inactive, with no animator, or at zero size.
        if (!active || animator == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The offscreen layer makes SRC_ATOP blend with the children only, not with what lies
        // under the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);

        // The cast needs an animator that produces Float values.
        float progress = (float) animator.getAnimatedValue();
        // Example: width 400 and maskWidth 0.5 give a 200 band that starts at -200 at progress 0,
        // at 100 at 0.5 and at 400 at 1.
        float bandWidth = getWidth() * maskWidth;
        // The band enters from the left edge and leaves past the right one.
        float start = -bandWidth + (getWidth() + bandWidth) * progress;
        // Same color with zero alpha, for the band's faded edges; CLAMP keeps everything outside
        // the band transparent.
        int transparent = shimmerColor & 0x00FFFFFF;
        LinearGradient gradient = new LinearGradient(
                0, 0, bandWidth, 0,
                new int[] {transparent, shimmerColor, transparent},
                new float[] {0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        // Rotation about the band's own centre comes first, so the following translation moves the
        // pivot along with the band.
        maskMatrix.setRotate(angle, bandWidth / 2, getHeight() / 2f);
        maskMatrix.postTranslate(start, 0);
        gradient.setLocalMatrix(maskMatrix);
        maskPaint.setShader(gradient);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);

        // Restoring composites the layer, band included, onto the canvas.
        canvas.restoreToCount(layer);
    }
}
