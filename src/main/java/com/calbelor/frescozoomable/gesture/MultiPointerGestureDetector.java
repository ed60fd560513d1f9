package com.calbelor.frescozoomable.gesture;

import android.view.MotionEvent;

/**
 * Follows up to two pointers of a touch gesture: where each started and where it is now. A
 * gesture starts with the first pointer down and ends when the last one goes up; when pointers are
 * added or removed, the gesture restarts from the current positions.
 */
public class MultiPointerGestureDetector {

    /** Told when a gesture starts, moves and stops. */
    public interface Listener {
        void onGestureBegin(MultiPointerGestureDetector detector);

        void onGestureUpdate(MultiPointerGestureDetector detector);

        void onGestureEnd(MultiPointerGestureDetector detector);
    }

    private static final int MAX_POINTERS = 2;

    private boolean mGestureInProgress;
    private int mPointerCount;
    private final int[] mId = new int[MAX_POINTERS];
    private final float[] mStartX = new float[MAX_POINTERS];
    private final float[] mStartY = new float[MAX_POINTERS];
    private final float[] mCurrentX = new float[MAX_POINTERS];
    private final float[] mCurrentY = new float[MAX_POINTERS];
    private Listener mListener;

    public MultiPointerGestureDetector() {
        reset();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void reset() {
        mGestureInProgress = false;
        mPointerCount = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            mId[i] = MotionEvent.INVALID_POINTER_ID;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                updatePointers(event, false);
                if (!mGestureInProgress && mPointerCount > 0) {
                    startGesture();
                }
                if (mGestureInProgress && mListener != null) {
                    mListener.onGestureUpdate(this);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                stopGesture();
                updatePointers(event, true);
                if (mPointerCount > 0) {
                    startGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopGesture();
                reset();
                break;
            default:
                break;
        }
        return true;
    }

    /** Starts the gesture again from the current pointer positions. */
    public void restartGesture() {
        if (!mGestureInProgress) {
            return;
        }
        stopGesture();
        for (int i = 0; i < MAX_POINTERS; i++) {
            mStartX[i] = mCurrentX[i];
            mStartY[i] = mCurrentY[i];
        }
        startGesture();
    }

    public boolean isGestureInProgress() {
        return mGestureInProgress;
    }

    public int getPointerCount() {
        return mPointerCount;
    }

    public float[] getStartX() {
        return mStartX;
    }

    public float[] getStartY() {
        return mStartY;
    }

    public float[] getCurrentX() {
        return mCurrentX;
    }

    public float[] getCurrentY() {
        return mCurrentY;
    }

    private void startGesture() {
        if (!mGestureInProgress) {
            mGestureInProgress = true;
            if (mListener != null) {
                mListener.onGestureBegin(this);
            }
        }
    }

    private void stopGesture() {
        if (mGestureInProgress) {
            mGestureInProgress = false;
            if (mListener != null) {
                mListener.onGestureEnd(this);
            }
        }
    }

    /**
     * Takes the first pointers still down (on an up action the pointer going up is left out); with
     * reset the start positions are set to the current ones.
     */
    private void updatePointers(MotionEvent event, boolean resetStart) {
        int action = event.getActionMasked();
        int upIndex = (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP)
                ? event.getActionIndex() : -1;
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < MAX_POINTERS; i++) {
            if (i == upIndex) {
                continue;
            }
            int id = event.getPointerId(i);
            if (resetStart || mId[count] != id) {
                mStartX[count] = event.getX(i);
                mStartY[count] = event.getY(i);
            }
            mId[count] = id;
            mCurrentX[count] = event.getX(i);
            mCurrentY[count] = event.getY(i);
            count++;
        }
        for (int i = count; i < MAX_POINTERS; i++) {
            mId[i] = MotionEvent.INVALID_POINTER_ID;
        }
        mPointerCount = count;
    }
}
