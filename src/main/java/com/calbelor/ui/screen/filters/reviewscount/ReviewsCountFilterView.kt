/*
 * Shows the reviews-count filter row as a layout holding a range slider, a title and a resettable
 * filter tag whose text shows the selected range. Each slider move is pushed into two relays: one
 * gets every move, the other only moves made once the thumb is released. The presenter forwards
 * both relays to the interactor. View models coming back switch the row between a dimmed, disabled
 * state and an enabled one. They also record the baseline range that decides whether the tag looks
 * active.
 */
package com.calbelor.ui.screen.filters.reviewscount

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpLinearLayout
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
import com.google.android.gms.internal.ads.zzelz
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.utils.kotlin.getFloatDimension
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.ranges.ClosedFloatingPointRange
import ru.cyvatix.core.R

class ReviewsCountFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : MvpLinearLayout<ReviewsCountFilterContract.View, ReviewsCountFilterPresenter>(context, attrs), ReviewsCountFilterContract.View {

    private val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)
    /**
     * PublishRelays never terminate, and they drop values emitted before the presenter subscribes.
     */
    private val sliderRangeChanges = PublishRelay.create<ClosedFloatingPointRange<Double>>()
    private val sliderRangeChangesTracking = PublishRelay.create<ClosedFloatingPointRange<Double>>()
    /**
     * Baseline range for the tag's activated state; null means any slider value counts as changed.
     */
    private var defaultValue: ClosedFloatingPointRange<Double>? = null

    /**
     * Must be assigned before createPresenter runs, because the presenter is built from its
     * interactor and schedulers.
     */
    lateinit var component: ReviewsCountFilterComponent

    /**
     * Each getter calls findViewById on every access, so these views can be used only after
     * inflation.
     */
    private val slider: Slider get() = findViewById(R.id.slider)
    private val filterTag: FilterTag get() = findViewById(R.id.filterTag)
    private val seekBarContainer: FrameLayout get() = findViewById(R.id.seekBarContainer)
    private val titleView: TextView get() = findViewById(R.id.titleView)

    override fun onFinishInflate() {
        super.onFinishInflate()
        slider.setOnValuesChangedListener { slider, from, to ->
            val range = from.toDouble()..to.toDouble()

            // Example: with baseline 0.0..500.0, dragging to 10.0..500.0 activates the tag, and
            // dragging back deactivates it.
            filterTag.isActivated = range != defaultValue

            sliderRangeChangesTracking.accept(range)
            // Apply the range only once the thumb is released
            if (!slider.isPressed) {
                sliderRangeChanges.accept(range)
            }
        }
    }

    override fun createPresenter(): ReviewsCountFilterPresenter {
        return ReviewsCountFilterPresenter(component.interactor(), component.rxSchedulers())
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
        // A disabled layout only shows the hint, once per gesture; the event still goes to the normal interception.
        return super.onInterceptTouchEvent(event)
    }

    override fun bindTo(model: FiltersItemModel.ReviewsCountFilter) {}

    override fun bindTo(model: ReviewsCountFilterViewModel) {
        when (model) {
            is ReviewsCountFilterViewModel.NotInitialized -> {
                slider.isEnabled = false

                seekBarContainer.alpha = notInitializedAlpha
                titleView.alpha = notInitializedAlpha
                filterTag.alpha = notInitializedAlpha

                model.trackingModel?.let(::bindToTrackingModel)

                // Disabling the layout makes a touch-down show the uncompleted-filters toast, and
                // clearing the baseline leaves the tag active on any later move.
                isEnabled = false
                defaultValue = null
            }
            is ReviewsCountFilterViewModel.FilterModel -> {
                slider.isEnabled = true
                model.sliderRange?.let { slider.setValue(it.start.toFloat(), it.endInclusive.toFloat()) }

                seekBarContainer.alpha =  initializedAlpha
                titleView.alpha = initializedAlpha
                filterTag.alpha = initializedAlpha

                filterTag.isActivated = model.isEnabled

                model.trackingModel?.let(::bindToTrackingModel)

                isEnabled = true
                // The baseline is captured only while the filter is not enabled, so later moves
                // are compared against the untouched range.
                if (!model.isEnabled) {
                    defaultValue = model.sliderRange
                }
            }
            is ReviewsCountFilterViewModel.TrackingModel -> bindToTrackingModel(model)
        }
    }

    private fun bindToTrackingModel(model: ReviewsCountFilterViewModel.TrackingModel) {
        filterTag.text = buildString {
            // toInt truncates, so a start of 12.9 becomes 12 before zzelz.format runs.
            append(zzelz.format(model.reviewsCountRange.start.toInt()))
            append("\u00a0\u2013\u00a0")
            append(zzelz.format(model.reviewsCountRange.endInclusive.toInt()))
        }
    }

    override fun sliderRangeChanges(): Observable<ClosedFloatingPointRange<Double>> {
        return sliderRangeChanges
    }

    override fun sliderRangeChangesTracking(): Observable<ClosedFloatingPointRange<Double>> {
        return sliderRangeChangesTracking
    }

    override fun filterTagClicks(): Observable<Unit> {
        return Observable.create { emitter ->
            filterTag.setOnResetButtonClickListener { emitter.onNext(Unit) }
            // Each subscription replaces the reset listener, and disposal swaps in a no-op so
            // later clicks emit nothing.
            emitter.setCancellable { filterTag.setOnResetButtonClickListener { } }
        }
    }
}
