/*
 * Draws a Fresco image under a zoom controller's transform. Layout and every draw pass push the
 * hierarchy's actual image bounds and the view size into the controller. Touches go to the
 * controller first, and each transform change the controller reports calls invalidate, so onDraw
 * repaints with the new matrix. The constructor builds an AnimatedZoomableController over a
 * TransformGestureDetector fed by a MultiPointerGestureDetector.
 */
package com.calbelor.frescozoomable.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee view whose image can be zoomed and panned through its ZoomableController. While the
 * image is zoomed, the parent may be kept from taking over the touches.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    private final RectF mImageBounds = new RectF();
    private final RectF mViewBounds = new RectF();
    private ZoomableController mZoomableController;
    private boolean mAllowTouchInterceptionWhileZoomed = true;

    private final ZoomableController.Listener mZoomableListener = new ZoomableController.Listener() {
        @Override
        public void onTransformChanged(Matrix transform) {
            // Only schedules a repaint; onDraw reads the transform back from the controller.
            invalidate();
        }
    };

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomableController(new AnimatedZoomableController(
                new com.calbelor.frescozoomable.gesture.TransformGestureDetector(
                        new com.calbelor.frescozoomable.gesture.MultiPointerGestureDetector())));
    }

    public ZoomableController getZoomableController() {
        return mZoomableController;
    }

    public void setZoomableController(ZoomableController zoomableController) {
        if (mZoomableController != null) {
            // Detaches the old controller, so its changes no longer invalidate this view.
            mZoomableController.setListener(null);
        }
        mZoomableController = zoomableController;
        zoomableController.setListener(mZoomableListener);
        // Gives the new controller the current bounds right away when a hierarchy already exists.
        updateZoomableControllerBounds();
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        mAllowTouchInterceptionWhileZoomed = allow;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateZoomableControllerBounds();
    }

    private void updateZoomableControllerBounds() {
        // Without a hierarchy there are no image bounds to read, so the controller keeps whatever
        // bounds it had.
        if (mZoomableController == null || !hasHierarchy()) {
            return;
        }
        getHierarchy().getActualImageBounds(mImageBounds);
        mViewBounds.set(0, 0, getWidth(), getHeight());
        mZoomableController.setImageBounds(mImageBounds);
        mZoomableController.setViewBounds(mViewBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are refreshed on each draw as well, since the image can arrive or change size
        // after layout; unchanged image bounds are ignored by the controller.
        updateZoomableControllerBounds();
        int saveCount = canvas.save();
        // The transform is concatenated inside save and restore, so it affects only this view's
        // own drawing.
        canvas.concat(mZoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mZoomableController.onTouchEvent(event);
        // Once zoomed past 1 with interception turned off, the parent is asked not to take over
        // the touches, so panning the zoomed image keeps working.
        if (!mAllowTouchInterceptionWhileZoomed && mZoomableController.getScaleFactor() > 1.0f) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Falls back to normal view handling when the controller does not consume the event, for
        // example while it is disabled.
        return handled || super.onTouchEvent(event);
    }
}
