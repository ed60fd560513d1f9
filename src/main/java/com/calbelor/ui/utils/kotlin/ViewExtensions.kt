/*
 * Small View helpers. It reads an RTL flag from a bool resource, adds bottom padding, and sums
 * margin pairs. It also wraps RxBinding streams to throttle repeated clicks and touches and to
 * signal the first layout pass.
 */
package com.calbelor.ui.utils.kotlin

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.globalLayouts
import com.jakewharton.rxbinding3.view.touches
import com.ixdelia.utils.rx.AppRxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.cyvatix.core.R

val View.isRtl: Boolean get() = context.resources.getBoolean(R.bool.is_rtl)

/**
 * Adds to the current bottom padding, so repeated calls accumulate.
 */
fun View.addBottomPadding(padding: Int) = setPadding(
    paddingLeft,
    paddingTop,
    paddingRight,
    paddingBottom + padding
)

val View.horizontalMargins: Int
    get() {
        // Throws if the layout params are not MarginLayoutParams. Start and end margins follow
        // layout direction.
        return with(layoutParams as ViewGroup.MarginLayoutParams) {
            marginStart + marginEnd
        }
    }

val View.verticalMargins: Int
    get() {
        return with(layoutParams as ViewGroup.MarginLayoutParams) {
            topMargin + bottomMargin
        }
    }

/**
 * throttleFirst passes the first event and drops any others within 300 ms, timed on the UI
 * scheduler, so a double tap counts once.
 */
fun View.singleClicks(): Observable<Unit> = clicks().throttleFirst(300, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())
fun View.singleTouches(): Observable<MotionEvent> = touches().throttleFirst(300, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())

/**
 * Completes on the first global layout. firstOrError makes it fail if the stream ends without
 * emitting.
 */
fun View.afterMeasured(): Completable = globalLayouts().firstOrError().ignoreElement()
