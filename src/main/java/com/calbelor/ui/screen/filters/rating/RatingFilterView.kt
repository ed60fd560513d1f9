/*
 * Renders the rating filter row: a slider whose values are tenths of a point, a reset tag reading
 * "from X.X", and a title. Slider values that arrive while the slider is not pressed are published
 * through a relay that the presenter reads. The tag's reset button is exposed as an observable.
 * bindTo switches the whole row between an active state and a dimmed, disabled state. While the
 * row is disabled, a touch shows a toast.
 */
package com.calbelor.ui.screen.filters.rating

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpFrameLayout
import cyvatix.common.ui.util.getString
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
import cyvatix.library.view.slider.interpolator.ExponentialInterpolator

import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.kotlin.getFloatDimension
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import ru.cyvatix.core.R

open class RatingFilterView(context: Context, attrs: AttributeSet) :
    MvpFrameLayout<RatingFilterContract.View, RatingFilterPresenter<RatingFilterContract.View>>(context, attrs),
    RatingFilterContract.View {

    private val ratingChanges = PublishRelay.create<Int>()
    private val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)
    /**
     * This is the slider value treated as "no filter". It is set to the slider's upper bound when
     * an Initialized model has the filter off, and cleared on NotInitialized. The tag is activated
     * whenever the current value differs from it.
     */
    private var defaultValue: Float? = null

    private val slider: Slider get() = findViewById(R.id.slider)
    private val filterTag: FilterTag get() = findViewById(R.id.filterTag)
    private val seekBarContainer: FrameLayout get() = findViewById(R.id.seekBarContainer)
    private val titleView: TextView get() = findViewById(R.id.titleView)

    override fun onFinishInflate() {
        super.onFinishInflate()

        slider.setInterpolator(ExponentialInterpolator())
        // The tag text updates on every change, but values reported while the slider is pressed
        // are not published. For example, a value of 45 shows "from 4.5".
        slider.setOnValuesChangedListener { s, _, value ->
            filterTag.isActivated = value != defaultValue
            filterTag.text = getString(R.string.hl_from, formatRating(value.toInt()))
            if (!s.isPressed) {
                ratingChanges.accept(value.toInt())
            }
        }
    }

    /**
     * The row's content comes from the presenter through bindTo(RatingFilterViewModel).
     */
    override fun bindTo(model: Any) {}

    override fun bindTo(model: RatingFilterViewModel) {
        when (model) {
            is RatingFilterViewModel.Initialized -> {
                slider.isEnabled = true
                slider.setValue(model.minRating.toFloat())
                seekBarContainer.alpha = initializedAlpha
                filterTag.isActivated = model.isEnabled
                filterTag.text = getString(R.string.hl_from, formatRating(model.minRating))
                filterTag.alpha = initializedAlpha
                titleView.alpha = initializedAlpha
                // This sets the enabled flag that onInterceptTouchEvent reads through isEnabled.
                // Passing false here makes touches on the row show the toast.
                super.setEnabled(true)
                // defaultValue changes only when the filter is off. An enabled filter keeps the
                // previous defaultValue.
                if (!model.isEnabled) {
                    defaultValue = slider.getValueTo()
                }
            }
            RatingFilterViewModel.NotInitialized -> {
                slider.isEnabled = false
                slider.setValue(0f)
                seekBarContainer.alpha = notInitializedAlpha
                filterTag.isActivated = false
                filterTag.text = getString(R.string.hl_from, formatRating(0))
                filterTag.alpha = notInitializedAlpha
                titleView.alpha = notInitializedAlpha
                super.setEnabled(false)
                defaultValue = null
            }
        }
    }

    override fun minRatingChanges(): Observable<Int> = ratingChanges

    /**
     * Each subscription installs the reset-button listener, replacing any earlier one. Disposing
     * the subscription installs an empty listener.
     */
    override fun filterTagClicks(): Observable<Unit> = Observable.create {
        filterTag.setOnResetButtonClickListener { _ -> it.onNext(Unit) }
        it.setCancellable { filterTag.setOnResetButtonClickListener { } }
    }

    // Slider values are tenths of a rating point
    protected fun formatRating(rating: Int) =
        String.format(Locale.getDefault(), "%.1f", (rating / 10.0).round(1))

    /**
     * BigDecimal.valueOf starts from the double's shortest decimal string before rounding half up.
     * For example, 45 / 10.0 gives 4.5, which becomes "4.5", shown as "4,5" in locales that use a
     * decimal comma.
     */
    private fun Double.round(decimals: Int): Double =
        BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The event is never consumed here. While disabled, the toast shows when a gesture
        // starts, then normal dispatch continues.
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
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Builds the presenter and interactor from component singletons. It throws
     * IllegalStateException if the filters repository holds no filters yet.
     */
    override fun createPresenter(): RatingFilterPresenter<RatingFilterContract.View> {
        val appComponent = CoreUtilsComponent.instance
        return RatingFilterPresenter(
            interactor = RatingFilterInteractor(
                filters = checkNotNull(CoreFiltersComponent.instance.filtersRepository().filters),
                searchRepository = CalbelorSdkComponent.instance.searchRepository()
            ),
            rxSchedulers = appComponent.rxSchedulers()
        )
    }
}
