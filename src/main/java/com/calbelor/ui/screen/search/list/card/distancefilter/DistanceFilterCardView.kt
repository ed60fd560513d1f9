/*
 * Shows a distance filter card with a slider, a title and a filter tag whose text reports the
 * chosen distance. Slider movement is pushed into two relays that the presenter reads through the
 * contract's observables: one gets every value, the other only values reported while the slider is
 * not pressed. The presenter drives the card back through bindTo with one of three models: a full
 * state, a label-only update, or a toast about an adjusted distance.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpCardView
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
import cyvatix.library.view.slider.interpolator.ExponentialInterpolator

import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.cyvatix.core.R

class DistanceFilterCardView(
    context: Context,
    attrs: AttributeSet
) : MvpCardView<DistanceFilterCardContract.View, DistanceFilterCardPresenter>(context, attrs), DistanceFilterCardContract.View {

    /**
     * Receives each slider value, including those reported while the user is still dragging.
     */
    private val distanceTrackingChanges = PublishRelay.create<Double>()
    /**
     * Receives only values reported while the slider is not pressed.
     */
    private val distanceChanges = PublishRelay.create<Double>()

    /**
     * Slider value that counts as no filter; it stays null until a FullModel with the filter
     * disabled arrives, and until then every reported value activates the tag.
     */
    private var defaultValue: Float? = null

    init {
        setCardBackgroundColor(getColor(R.color.card_background))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<Slider>(R.id.slider).setInterpolator(ExponentialInterpolator(
            ExponentialInterpolator.Direction.REVERSE,
        ))
        findViewById<Slider>(R.id.slider).setOnValuesChangedListener(object : Slider.OnValuesChangedListener {
            override fun onValuesChanged(slider: Slider, start: Float, value: Float) {
                // The tag is active exactly when the value differs from the default; for example,
                // with a default of 50f, a reported 50f deactivates it.
                findViewById<FilterTag>(R.id.filterTag).isActivated = value != defaultValue
                distanceTrackingChanges.accept(value.toDouble())
                if (!slider.isPressed) {
                    distanceChanges.accept(value.toDouble())
                }
            }
        })
    }

    override fun bindTo(model: DistanceFilterCardModel) {
        when (model) {
            is DistanceFilterCardModel.FullModel -> {
                // The boundary is set before the value, so the value is applied against this
                // model's range rather than the previous one.
                findViewById<Slider>(R.id.slider).setBoundary(
                    model.availableDistanceRange.start.toFloat(),
                    model.availableDistanceRange.endInclusive.toFloat(),
                )
                findViewById<Slider>(R.id.slider).setValue(model.distance.toFloat())
                findViewById<TextView>(R.id.titleView).text = model.targetTitle
                findViewById<FilterTag>(R.id.filterTag).text = getString(
                    R.string.hl_up_to_num,
                    model.distanceLabel,
                )
                findViewById<FilterTag>(R.id.filterTag).isActivated = model.isEnabled
                // When the filter is off, the slider's upper end, read after setBoundary, becomes
                // the default, so dragging back to that maximum later deactivates the tag.
                if (!model.isEnabled) {
                    defaultValue = findViewById<Slider>(R.id.slider).getValueTo()
                }
            }
            is DistanceFilterCardModel.TrackingModel -> {
                // Only the label changes here; the slider position and the tag activation are left
                // as they are.
                findViewById<FilterTag>(R.id.filterTag).text = getString(
                    R.string.hl_up_to_num,
                    model.distanceLabel,
                )
            }
            is DistanceFilterCardModel.Adjustment -> {
                // The adjusted distance is formatted into the message and shown for a long
                // duration; nothing on the card changes.
                Toast.makeText(
                    context.applicationContext,
                    context.getString(
                        R.string.hl_filter_adjustment_no_hotels_closer, model.distance,
                    ),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }

    }

    override fun distanceTrackingChanges(): Observable<Double> = distanceTrackingChanges

    override fun distanceChanges(): Observable<Double> = distanceChanges

    override fun filterTagClicks(): Observable<Unit> {
        // Each subscription replaces the tag's reset listener, and disposing that subscription
        // installs an empty listener in its place.
        return Observable.create { emitter ->
            findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener {
                emitter.onNext(Unit)
            }
            emitter.setCancellable { findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener { } }
        }
    }

    override fun bindTo(model: ResultsItemModel.DistanceFilter) {
    }

    override fun createPresenter(): DistanceFilterCardPresenter {
        // Assembles the dependency component from the shared component instances, then passes it
        // to the card component's factory to obtain the presenter.
        val depComponent = DaggerDistanceFilterCardDependenciesComponent.builder()
            .applicationComponent(ApplicationComponent.instance)
            .coreProfileComponent(CoreProfileComponent.instance)
            .coreUtilsComponent(CoreUtilsComponent.instance)
            .filtersAnalyticsComponent(FiltersAnalyticsComponent.instance)
            .coreFiltersComponent(CoreFiltersComponent.instance)
            .searchAnalyticsComponent(SearchAnalyticsComponent.instance)
            .build()
        return DaggerDistanceFilterCardComponent.factory()
            .create(depComponent)
            .distanceFilterCardPresenter()
    }
}
