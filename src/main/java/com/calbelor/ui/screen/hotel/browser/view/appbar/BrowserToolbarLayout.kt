/*
 * Shows an AppBarViewModel in a toolbar: title text, a lock icon, and a timed progress bar. The
 * first bindTo starts a UI-thread timer that sends ticks 0, 1, 2, … every 600 ms into
 * updateLoadingProgress. That method only moves the bar forward and hides it 250 ms after it
 * reaches max. The timer stops once a tick passes 100, the bar is no longer visible, progress
 * reaches 100, or the view detaches.
 */
package com.calbelor.ui.screen.hotel.browser.view.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.calbelor.ui.screen.hotel.browser.view.appbar.SecurityLevel.INSECURE
import com.calbelor.ui.screen.hotel.browser.view.appbar.SecurityLevel.SECURE
import com.calbelor.ui.screen.hotel.browser.view.appbar.SecurityLevel.UNKNOWN
import com.ixdelia.utils.rx.AppRxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BrowserToolbarLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Posted when progress reaches max, and removed on each later increase so a stale hide cannot
     * fire.
     */
    private val hideProgressbarAction: Runnable =
        Runnable { findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE }

    /**
     * Highest progress shown so far; any tick at or below it is ignored, so tick 0 never draws.
     */
    private var lastProgress = 0
    private var progressDisposable: Disposable? = null

    fun bindTo(model: AppBarViewModel) {
        findViewById<TextView>(androidx.work.R.id.title).text = model.title
        when (model.lock) {
            SECURE -> {
                findViewById<ImageView>(R.id.securityLock).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.securityLock).setImageResource(R.drawable.hl_ic_secure_connection)
            }
            INSECURE -> {
                findViewById<ImageView>(R.id.securityLock).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.securityLock).setImageResource(R.drawable.hl_ic_insecure_connection)
            }
            UNKNOWN -> {
                // UNKNOWN removes the icon entirely instead of showing a neutral one.
                findViewById<ImageView>(R.id.securityLock).visibility = View.GONE
            }
        }

        // Only one timer runs at a time; later binds update only the title and lock. Ticks 1
        // through 100 take about 60 s (100 × 600 ms).
        if (progressDisposable == null) {
            progressDisposable = Observable
                .interval(0, 600, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())
                .takeWhile { it <= 100 && findViewById<ProgressBar>(R.id.progressbar).visibility == View.VISIBLE }
                .map { it.toInt() }
                .subscribeBy(
                    onError = {
                        Timber.w(it)
                    },
                    onNext = {
                        updateLoadingProgress(it)
                    }
                )
        }
    }

    /**
     * Disposing and clearing the timer lets a bindTo after reattachment start a fresh one.
     */
    override fun onDetachedFromWindow() {
        progressDisposable?.dispose()
        progressDisposable = null
        super.onDetachedFromWindow()
    }

    fun updateLoadingProgress(progress: Int) { if (progress <= lastProgress) {
        // Skip decrease of progress.
    } else {
        // Setting progress without animation just set progress to current value.
        findViewById<ProgressBar>(R.id.progressbar).progress = progress

        // Wipe previous gone trigger, because it can hide progress bar.
        findViewById<ProgressBar>(R.id.progressbar).removeCallbacks(hideProgressbarAction)

        // With a max of 100, tick 100 lands here and schedules the hide.
        if (progress == findViewById<ProgressBar>(R.id.progressbar).max) {
            // When progress bar reaches maximum, hide it with short delay.
            findViewById<ProgressBar>(R.id.progressbar).postDelayed(hideProgressbarAction, 250 /* ms */)
        } else {
            findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
        }

        lastProgress = progress

        // Stops the timer at 100 even if the bar's max is different.
        if (progress >= 100) {
            progressDisposable?.dispose()
            progressDisposable = null
        }
    }
    }
}
