/*
 * A price-range filter panel that ties a slider, a chart, a filter tag and a shimmer layout to a
 * presenter built from dependency components. The presenter pushes view models into bindTo, which
 * turns the controls on or off and sets their values. Slider moves flow through one listener into
 * two relays: one gets every position, the other only the position at release. The defaultValue
 * captured from a not-enabled Initialized model decides whether the tag looks activated, and a
 * touch on the disabled panel shows a toast.
 */
package com.calbelor.ui.screen.filters.price

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpFrameLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.CoreSearchApi
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.price.chart.ChartView
import com.calbelor.utils.di.CoreUtilsApi
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.kotlin.getFloatDimension
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Observable

import kotlin.ranges.ClosedFloatingPointRange

import ru.cyvatix.core.R

open class PriceFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpFrameLayout<PriceFilterContract.View, PriceFilterPresenter<PriceFilterContract.View>>(context, attrs),
    PriceFilterContract.View {

    /**
     * Gets a range only when the slider reports a change while it is not pressed, so the presenter
     * sees settled values.
     */
    private val priceRangeChangesStream = PublishRelay.create<ClosedFloatingPointRange<Double>>()
    /**
     * Gets every range the slider reports, including each step while the user drags.
     */
    private val priceRangeChangesTrackingStream = PublishRelay.create<ClosedFloatingPointRange<Double>>()

    /**
     * Stays false until the first Initialized model is bound. The first chart data is set without
     * animation and every later Initialized animates. Nothing resets it, so this holds even after
     * a NotInitialized in between.
     */
    private var animationsEnabled = false
    /**
     * The baseline range: while the slider equals it, the tag is not activated. NotInitialized
     * sets it to null, and then any range counts as different, so the tag activates.
     */
    private var defaultValue: ClosedFloatingPointRange<Double>? = null

    /**
     * Looked up with findViewById on each access rather than cached. The same holds for the three
     * views below.
     */
    private val filterTag: FilterTag
        get() = findViewById(R.id.filterTag)

    private val slider: Slider
        get() = findViewById(R.id.slider)

    private val priceChartView: ChartView
        get() = findViewById(R.id.priceChartView)

    private val shimmerLayout: ShimmerLayout
        get() = findViewById(R.id.shimmerLayout)

    /**
     * Takes five dependencies from the SDK, filters, search and profile components to build the
     * interactor, then pairs it with the utils component's schedulers.
     */
    override fun createPresenter(): PriceFilterPresenter<PriceFilterContract.View> {
        // Each component instance is set up elsewhere; reading one that isn't set yet throws
        val applicationComponent: ApplicationComponent = ApplicationComponent.instance
        val coreProfileApi: CoreProfileApi = CoreProfileComponent.instance
        val coreUtilsApi: CoreUtilsApi = CoreUtilsComponent.instance
        val coreFiltersApi: CoreFiltersApi = CoreFiltersComponent.instance
        val calbelorSdkApi: CalbelorSdkApi = CalbelorSdkComponent.instance
        val coreSearchApi: CoreSearchApi = CoreSearchComponent.instance

        val searchRepository: SearchRepository = calbelorSdkApi.searchRepository()
        val filtersRepository: FiltersRepository = coreFiltersApi.filtersRepository()
        val priceFormatter: PriceFormatter = coreSearchApi.priceFormatter()
        val currencySignFormatter: CurrencySignFormatter = coreSearchApi.currencySignFormatter()
        val profilePreferences: ProfilePreferences = coreProfileApi.profilePreferences()
        val interactor = PriceFilterInteractor(
            searchRepository,
            filtersRepository,
            priceFormatter,
            currencySignFormatter,
            profilePreferences
        )
        val schedulers: RxSchedulers = coreUtilsApi.rxSchedulers()
        return PriceFilterPresenter(interactor, schedulers)
    }

    /**
     * Returns the relay itself, so every subscriber shares one stream of emissions.
     */
    override fun priceRangeChanges(): Observable<ClosedFloatingPointRange<Double>> {
        return priceRangeChangesStream
    }

    override fun filterTagClicks(): Observable<Unit> {
        // Each subscription replaces the reset listener. Disposing replaces it with one that does
        // nothing, and the stream never completes.
        return Observable.create { emitter ->
            filterTag.setOnResetButtonClickListener {
                emitter.onNext(Unit)
            }
            emitter.setCancellable { filterTag.setOnResetButtonClickListener { } }
        }
    }

    override fun priceRangeTrackingChanges(): Observable<ClosedFloatingPointRange<Double>> {
        return priceRangeChangesTrackingStream
    }

    /**
     * NotInitialized disables the slider, the chart and the whole panel, zeroes the chart
     * selection and dims the shimmer. PriceRangeLabel changes only the tag text and leaves every
     * control as it was. Initialized sets the slider and chart to the model's range and enables
     * them.
     */
    override fun bindTo(model: PriceFilterViewModel) {
        when (model) {
            is PriceFilterViewModel.NotInitialized -> {
                filterTag.text = model.priceRangeFormatted
                filterTag.isActivated = false
                slider.isEnabled = false
                priceChartView.setData(model.chartPoints)
                priceChartView.setSelection(0.0..0.0)
                priceChartView.isEnabled = false
                shimmerLayout.setActive(model.isLoading)
                shimmerLayout.alpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
                isEnabled = false
                defaultValue = null
            }
            is PriceFilterViewModel.PriceRangeLabel -> {
                filterTag.text = model.priceRangeFormatted
            }
            is PriceFilterViewModel.Initialized -> {
                filterTag.text = model.priceRangeFormatted
                filterTag.isActivated = model.isEnabled
                // The slider works in Float, so both Double ends are narrowed here.
                slider.setValue(
                    model.sliderRange.start.toFloat(),
                    model.sliderRange.endInclusive.toFloat()
                )
                slider.isEnabled = true
                if (animationsEnabled) {
                    priceChartView.setDataAnimated(model.chartPoints)
                } else {
                    priceChartView.setData(model.chartPoints)
                    animationsEnabled = true
                }
                priceChartView.setSelection(model.sliderRange)
                priceChartView.isEnabled = true
                shimmerLayout.setActive(false)
                shimmerLayout.alpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)
                isEnabled = true
                // Only a not-enabled model sets the baseline. An enabled one keeps the earlier
                // baseline, or null if a NotInitialized cleared it.
                if (!model.isEnabled) {
                    defaultValue = model.sliderRange
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sorts the two ends so start is at most end: start 800f and end 200f give 200.0..800.0.
        // Then it updates the chart selection, the tracking relay and the tag, and only after that
        // the final relay.
        slider.setOnValuesChangedListener { changedSlider, start, end ->
            val newRange = start.coerceAtMost(end).toDouble()..start.coerceAtLeast(end).toDouble()
            priceChartView.setSelection(newRange)
            priceRangeChangesTrackingStream.accept(newRange)
            // Range equality compares both ends. With baseline 100.0..900.0, moving to
            // 100.0..800.0 activates the tag, and moving back deactivates it.
            filterTag.isActivated = newRange != defaultValue
            // Publish the final range only once the user has let go of the slider
            if (!changedSlider.isPressed) {
                priceRangeChangesStream.accept(newRange)
            }
        }
    }

    /**
     * While disabled, a toast is shown when a touch gesture starts. The event still goes to the
     * default handling, so this method does not block touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ACTION_DOWN marks only the first finger of a gesture, so the toast appears once per
        // gesture and not for each move or extra pointer.
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val toast = Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
