/*
 * Wraps the androidx ViewPager so that an IllegalArgumentException thrown by the superclass's
 * touch handling is caught and logged, and the method returns false instead of throwing.
 */
package ru.cyvatix.ui.views.fixedview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import timber.log.Timber

open class ViewPager(context: Context, attrs: AttributeSet?) : androidx.viewpager.widget.ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (exception: IllegalArgumentException) {
            Timber.e(exception)
        }
        // Only reached after a caught exception, so the event is not intercepted and stays with
        // the children.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return false
    }

}
