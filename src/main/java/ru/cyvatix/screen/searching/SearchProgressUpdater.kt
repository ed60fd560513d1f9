/*
 * Drives a time-based search progress value from 0 to 1000 over a 30-second window while the
 * dashboard reports a search in progress. Each Searching status cancels the current animator and
 * starts a linear ValueAnimator from the share of time already elapsed up to 1000, pushing every
 * frame into a BehaviorRelay that currentProgressStream and currentProgress expose. The start time
 * persists across repeated Searching statuses, so progress resumes instead of restarting. Error,
 * Cancelled and Finished statuses stop the animator and clear the start time.
 */
package ru.cyvatix.screen.searching

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchStatus

class SearchProgressUpdater(private val searchDashboard: SearchDashboard) {

    /**
     * Seeded with 0 so currentProgress has a value before any animation runs.
     */
    private val currentProgressRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    val currentProgressStream: Observable<Int> = currentProgressRelay
    private var animator: ValueAnimator? = null

    private var startTime: Long? = null

    val currentProgress: Int
        get() = this.currentProgressRelay.value ?: throw IllegalArgumentException("Required value was null.")

    init {

        // Applies the current status first so an already running search animates at once, then
        // follows later statuses on the main thread.
        onSearchStatusChanged(searchDashboard.searchStatus)
        searchDashboard.observeSearchStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer(::onSearchStatusChanged), Functions.ON_ERROR_MISSING)
    }

    fun onSearchStatusChanged(status: SearchStatus) {
        if (status is SearchStatus.Searching) {
            animator?.cancel()
            animator?.removeAllUpdateListeners()
            val currentTime = System.currentTimeMillis()
            // Only the first Searching status since the last reset records the start time.
            if (startTime == null) {
                startTime = currentTime
            }
            var timeLeft = MAX_PROGRESS_TIME - (currentTime - (startTime ?: throw IllegalStateException(
                "Required value was null.")))
            // Example: 12000 ms elapsed gives timeLeft 18000 and progress 400, animating 400 to
            // 1000 over 18 s; after 35000 ms timeLeft clamps to 0 and progress is 1000.
            if (timeLeft < 0) {
                timeLeft = 0
            } else if (timeLeft > MAX_PROGRESS_TIME) {
                timeLeft = MAX_PROGRESS_TIME
            }
            // Resume from the share of progress already elapsed since the search started
            val progress = ((1 - timeLeft.toFloat() / MAX_PROGRESS_TIME) * MAX_PROGRESS).toInt()
            animator = ValueAnimator.ofInt(progress, MAX_PROGRESS).apply {
                duration = timeLeft
                interpolator = LinearInterpolator()
                addUpdateListener { progress ->
                    currentProgressRelay.accept(progress.animatedValue as Int)
                }
                start()
            }
        } else if (status is SearchStatus.Error || status is SearchStatus.Cancelled || status is SearchStatus.Finished) {
            // The relay keeps its last value; with startTime cleared, the next Searching status
            // starts again from 0.
            animator?.cancel()
            animator?.removeAllUpdateListeners()
            animator = null
            startTime = null
        }
    }

    companion object {
        private const val MAX_PROGRESS = 1000
        private const val MAX_PROGRESS_TIME = 30000L
    }
}
