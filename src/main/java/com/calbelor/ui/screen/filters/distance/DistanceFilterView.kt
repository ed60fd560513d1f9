/*
 * Renders the distance filter row and turns user input into streams for its presenter. The
 * presenter pushes one of three model states into bindTo: NotInitialized greys out and disables
 * the slider, target and map button, Initialized enables them and loads the slider range and
 * value, and DistanceLabel only rewrites the tag text. Slider moves leave through two relays,
 * while tag resets, target clicks and map-button clicks are exposed as click observables. The
 * slider listener is installed in onFinishInflate, so the child views must be inflated before any
 * binding or subscription.
 */
package com.calbelor.ui.screen.filters.distance

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpLinearLayout
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
import cyvatix.library.view.slider.interpolator.ExponentialInterpolator

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.TintedTextView
import com.calbelor.utils.kotlin.getFloatDimension
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString

import ru.cyvatix.core.R

class DistanceFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpLinearLayout<DistanceFilterContract.View, DistanceFilterPresenter>(context, attrs), DistanceFilterContract.View {
    /**
     * Must be assigned before the presenter is created, because createPresenter reads it and
     * reading an unassigned lateinit property throws.
     */
    lateinit var component: DistanceFilterComponent

    /**
     * Alpha for the slider, label and map-button containers in the NotInitialized state;
     * initializedAlpha restores them.
     */
    private val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)

    /**
     * Slider value that counts as no filter: the tag is activated only while the slider value
     * differs from it. While it is null, any slider change activates the tag.
     */
    private var defaultValue: Float? = null

    /**
     * Receives only changes made while the slider is not pressed; the tracking relay below
     * receives every change, including those during a press.
     */
    private val distanceChangesStream = PublishRelay.create<Double>()
    private val distanceTrackingChangesStream = PublishRelay.create<Double>()

    override fun createPresenter(): DistanceFilterPresenter =
        (component as DaggerDistanceFilterComponent).distanceFilterPresenterProvider.get()

    /**
     * The DistanceLabel case changes only the tag text, so enabled state, alpha and defaultValue
     * stay as the previous bind left them.
     */
    override fun bindTo(model: DistanceFilterViewModel) {
        when (model) {
            is DistanceFilterViewModel.NotInitialized -> {
                findViewById<Slider>(R.id.slider).isEnabled = false
                findViewById<FrameLayout>(R.id.seekBarContainer).alpha = notInitializedAlpha
                findViewById<FilterTag>(R.id.filterTag).text = getString(R.string.hl_up_to_num, model.distanceLabel)
                findViewById<FilterTag>(R.id.filterTag).isActivated = false
                findViewById<TintedTextView>(R.id.targetView).isEnabled = false
                findViewById<TintedTextView>(R.id.targetView).text = model.targetTitle
                findViewById<TintedTextView>(R.id.targetView).setCompoundDrawablesTint(getColor(R.color.hl_text_secondary))
                findViewById<LinearLayout>(R.id.labelContainer).alpha = notInitializedAlpha
                findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).isEnabled = false
                findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).alpha = notInitializedAlpha
                // Disabling the whole layout makes onInterceptTouchEvent show the
                // uncompleted-filters toast when a touch starts.
                setEnabled(false)
                defaultValue = null
            }
            is DistanceFilterViewModel.Initialized -> {
                findViewById<Slider>(R.id.slider).isEnabled = true
                findViewById<Slider>(R.id.slider).setBoundary(model.sliderRange.start.toFloat(), model.sliderRange.endInclusive.toFloat())
                findViewById<Slider>(R.id.slider).setValue(model.sliderValue.toFloat())
                findViewById<FrameLayout>(R.id.seekBarContainer).alpha = initializedAlpha
                findViewById<FilterTag>(R.id.filterTag).text = getString(R.string.hl_up_to_num, model.distanceLabel)
                findViewById<FilterTag>(R.id.filterTag).isActivated = model.isEnabled
                findViewById<TintedTextView>(R.id.targetView).isEnabled = true
                findViewById<TintedTextView>(R.id.targetView).text = model.targetTitle
                findViewById<TintedTextView>(R.id.targetView).setCompoundDrawablesTint(getColor(R.color.hl_accent))
                findViewById<LinearLayout>(R.id.labelContainer).alpha = initializedAlpha
                findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).isEnabled = true
                findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).alpha = initializedAlpha
                setEnabled(true)
                // When the filter is inactive, the value just set becomes the baseline. Example:
                // range 1..50 with sliderValue 50 and isEnabled false gives defaultValue 50, so
                // dragging to 20 activates the tag and returning to 50 deactivates it. When
                // isEnabled is true, the previous defaultValue is kept.
                if (!model.isEnabled) {
                    defaultValue = findViewById<Slider>(R.id.slider).getValueTo()
                }
            }
            is DistanceFilterViewModel.DistanceLabel -> {
                findViewById<FilterTag>(R.id.filterTag).text = getString(R.string.hl_up_to_num, model.distanceLabel)
            }
        }
    }

    /**
     * Each subscription installs a reset-button listener that emits Unit per click; disposing
     * replaces it with one that does nothing. The stream never completes.
     */
    override fun filterTagClicks(): Observable<Unit> = Observable.create {
        findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener { _ ->
            it.onNext(Unit)
        }
        it.setCancellable { findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener { } }
    }

    override fun selectOnMapButtonClicks(): Observable<Unit> {
        return findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).singleClicks()
    }

    override fun targetClicks(): Observable<Unit> {
        return findViewById<TintedTextView>(R.id.targetView).singleClicks()
    }

    override fun distanceChanges(): Observable<Double> = distanceChangesStream

    override fun distanceTrackingChanges(): Observable<Double> = distanceTrackingChangesStream

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Reverse exponential interpolation maps slider position to value non-linearly.
        findViewById<Slider>(R.id.slider).setInterpolator(ExponentialInterpolator(ExponentialInterpolator.Direction.REVERSE))
        findViewById<Slider>(R.id.slider).setOnValuesChangedListener(object : Slider.OnValuesChangedListener {
            override fun onValuesChanged(slider: Slider, fromValue: Float, toValue: Float) {
                // With a null defaultValue this comparison is always true, so the tag is
                // activated.
                findViewById<FilterTag>(R.id.filterTag).isActivated = toValue != defaultValue
                distanceTrackingChangesStream.accept(toValue.toDouble())
                // During a press only the tracking relay fires, so distanceChanges subscribers do
                // not get each intermediate value of a drag.
                if (!slider.isPressed) {
                    distanceChangesStream.accept(toValue.toDouble())
                }
            }
        })
    }

    /**
     * While the view is disabled, each gesture shows one toast when it starts. The event is still
     * passed on unchanged.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
            val context = context
            val toast = Toast.makeText(context.applicationContext, context.getString(R.string.hl_error_uncompleted_search_filters), Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun bindTo(model: FiltersItemModel.DistanceFilter) {
    }
}
