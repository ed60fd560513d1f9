/*
 * Zoom controller that, when its flag is set, snaps the image back after every gesture instead of
 * keeping the user's zoom. On gesture end it scales to the minimum factor and moves the image's
 * top-left corner to the view origin. It then clamps scale and translation and animates to that
 * transform. With the flag off, gesture end does nothing.
 */
package com.calbelor.ui.screen.hotel.gallery.item

import android.graphics.PointF
import com.calbelor.frescozoomable.gesture.TransformGestureDetector
import com.calbelor.frescozoomable.zoomable.AnimatedZoomableController

class AdvancedZoomableController(transformGestureDetector: TransformGestureDetector) :
    AnimatedZoomableController(transformGestureDetector) {
    
    var afterZoomRecovery: Boolean = false

    override fun onGestureEnd(detector: TransformGestureDetector) {
        if (afterZoomRecovery) {
            val centerOfImage = PointF(0f, 0f)
            val centerOfGesture = PointF(0f, 0f)
            val newTransform = mNewTransform
            mTempValues[0] = centerOfImage.x
            mTempValues[1] = centerOfImage.y
            // Map the relative image point to absolute view coordinates
            mTempValues[0] = mTempValues[0] * mImageBounds.width() + mImageBounds.left
            mTempValues[1] = mTempValues[1] * mImageBounds.height() + mImageBounds.top
            // With image bounds at left 40 and top 100, dx is -40 and dy is -100.
            val dx = centerOfGesture.x - mTempValues[0]
            val dy = centerOfGesture.y - mTempValues[1]
            newTransform.setScale(
                mMinScaleFactor,
                mMinScaleFactor, mTempValues[0], mTempValues[1]
            )
            limitScale(newTransform, mTempValues[0], mTempValues[1], 7)
            newTransform.postTranslate(dx, dy)
            limitTranslation(newTransform, 7)
            setTransformAnimated(newTransform, 250L, null)
        }
    }
}
