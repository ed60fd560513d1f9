/*
 * Turns the repository's stream of search states into a 0-to-1 value for a progress bar. A new
 * search resets progress to 0 and starts a 10 ms ticker that creeps towards 1. An error or a final
 * result stops the ticker and animates from the current value to 1, and a cancellation stops both
 * and resets to 0. Every start of the ticker or the animator is preceded by
 * cancelRunningAnimation, so at most one of them writes to progressStream at a time.
 */
package com.calbelor.core.search.progress

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class SearchProgressBarInteractorImpl(
    searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers
) : SearchProgressBarInteractor {

    override val progressStream: BehaviorRelay<Float> = BehaviorRelay.createDefault(0f)
    private val searchDisposable: Disposable
    private var progressAnimator: ValueAnimator? = null
    private var progressDisposable: Disposable? = null

    init {
        searchDisposable = searchRepository.searchStream
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onError = { Timber.d(it) },
                onNext = { search ->
                    when (search) {
                        is Search.Initial -> {
                            cancelRunningAnimation()
                            // Tick n yields n/(n+1000): after 1 s (tick 100) about 0.09, and after
                            // 10 s (tick 1000) exactly 0.5, so the bar keeps slowing and only
                            // finishProgress takes it to 1.
                            progressDisposable = Observable.interval(0, 10, TimeUnit.MILLISECONDS, rxSchedulers.ui())
                                // Progress grows with every tick but never reaches the end on its own
                                .map { tick -> tick.toFloat() / (tick + 1000f) }
                                .doOnSubscribe { progressStream.accept(0f) }
                                .subscribeBy(
                                    onError = { Timber.w(it) },
                                    onNext = progressStream::accept
                                )
                        }
                        is Search.Canceled -> {
                            cancelRunningAnimation()
                            progressStream.accept(0f)
                        }
                        is Search.Error -> finishProgress()
                        is Search.Results -> if (search.isFinal) {
                            finishProgress()
                        }
                        // Progress updates leave the animation running.
                        is Search.Progress -> Unit
                    }
                }
            )
    }

    private fun finishProgress() {
        // The relay is created with 0f and only ever receives floats, so its value cannot be null
        // here.
        val initProgress = checkNotNull(progressStream.value)
        // A bar already at 1 has nothing left to animate, so a repeated finish does not restart
        // it.
        if (initProgress >= 1f) return
        // The ticker is stopped first, otherwise its ticks would keep overwriting the animated
        // values.
        cancelRunningAnimation()
        progressAnimator = ValueAnimator.ofFloat(initProgress, 1f)
            .apply {
                duration = SEARCH_COMPLETE_DURATION
                interpolator = AccelerateInterpolator()
                addUpdateListener { progressStream.accept(it.animatedValue as Float) }
                start()
            }
    }

    fun cancelRunningAnimation() {
        // Clears both progress sources and does nothing for one that is not set, so it can be
        // called at any time.
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        progressAnimator = null
        progressDisposable?.dispose()
        progressDisposable = null
    }

    companion object {
        private const val SEARCH_COMPLETE_DURATION = 500L
    }
}
