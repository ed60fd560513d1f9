/*
 * Reports touches that begin on empty space in the list: each down event with no child view under
 * its coordinates calls the listener, and the event is still passed on to normal list handling
 * either way.
 */
package com.calbelor.ui.screen.filters.name.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchyRecyclerView extends RecyclerView {
    public OnNoChildClickListener listener;

    public interface OnNoChildClickListener {
        void onNoChildClick();
    }

    public TouchyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so the listener fires at most once per gesture, at its start;
        // moves and lifts over empty space are ignored.
        if (motionEvent.getAction() == 0 && findChildViewUnder(motionEvent.getX(), motionEvent.getY()) == null) {
            OnNoChildClickListener onNoChildClickListener = this.listener;
            if (onNoChildClickListener != null) {
                onNoChildClickListener.onNoChildClick();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setOnNoChildClickListener(OnNoChildClickListener onNoChildClickListener) {
        this.listener = onNoChildClickListener;
    }
}
