package com.calbelor.frescozoomable.gesture;

import android.view.MotionEvent;

/**
 * Turns the pointers of a MultiPointerGestureDetector into a transform since the gesture start:
 * a translation of the pointers' centre and, with two pointers, a scale about the start centre.
 */
public class TransformGestureDetector implements MultiPointerGestureDetector.Listener {

    /** Told when a transform gesture starts, changes and stops. */
    public interface Listener {
        void onGestureBegin(TransformGestureDetector detector);

        void onGestureUpdate(TransformGestureDetector detector);

        void onGestureEnd(TransformGestureDetector detector);
    }

    private final MultiPointerGestureDetector mDetector;
    private Listener mListener;

    public TransformGestureDetector(MultiPointerGestureDetector multiPointerGestureDetector) {
        mDetector = multiPointerGestureDetector;
        mDetector.setListener(this);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void reset() {
        mDetector.reset();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    public void restartGesture() {
        mDetector.restartGesture();
    }

    public boolean isGestureInProgress() {
        return mDetector.isGestureInProgress();
    }

    public int getPointerCount() {
        return mDetector.getPointerCount();
    }

    @Override
    public void onGestureBegin(MultiPointerGestureDetector detector) {
        if (mListener != null) {
            mListener.onGestureBegin(this);
        }
    }

    @Override
    public void onGestureUpdate(MultiPointerGestureDetector detector) {
        if (mListener != null) {
            mListener.onGestureUpdate(this);
        }
    }

    @Override
    public void onGestureEnd(MultiPointerGestureDetector detector) {
        if (mListener != null) {
            mListener.onGestureEnd(this);
        }
    }

    private static float centre(float[] values, int count) {
        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += values[i];
        }
        return count > 0 ? sum / count : 0;
    }

    /** X of the pointers' centre at the gesture start. */
    public float getPivotX() {
        return centre(mDetector.getStartX(), mDetector.getPointerCount());
    }

    /** Y of the pointers' centre at the gesture start. */
    public float getPivotY() {
        return centre(mDetector.getStartY(), mDetector.getPointerCount());
    }

    public float getTranslationX() {
        int count = mDetector.getPointerCount();
        return centre(mDetector.getCurrentX(), count) - centre(mDetector.getStartX(), count);
    }

    public float getTranslationY() {
        int count = mDetector.getPointerCount();
        return centre(mDetector.getCurrentY(), count) - centre(mDetector.getStartY(), count);
    }

    /** Ratio of the pointers' current distance to their start distance; 1 with one pointer. */
    public float getScale() {
        if (mDetector.getPointerCount() < 2) {
            return 1;
        }
        float startDx = mDetector.getStartX()[1] - mDetector.getStartX()[0];
        float startDy = mDetector.getStartY()[1] - mDetector.getStartY()[0];
        float currentDx = mDetector.getCurrentX()[1] - mDetector.getCurrentX()[0];
        float currentDy = mDetector.getCurrentY()[1] - mDetector.getCurrentY()[0];
        float startDistance = (float) Math.hypot(startDx, startDy);
        float currentDistance = (float) Math.hypot(currentDx, currentDy);
        return startDistance == 0 ? 1 : currentDistance / startDistance;
    }
}
