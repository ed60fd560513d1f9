/*
 * A card in the search results list that lets the user pick a distance with a slider and then
 * apply or dismiss it. Slider moves go out through distanceTrackingChanges, and the apply button
 * sends the slider's current value through distanceChanges. Apply then asks, through viewActions,
 * for the card to be removed. The presenter from createPresenter renders back through
 * bindTo(DistanceTargetCardModel).
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import cyvatix.common.mvp.view.layout.MvpCardView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
import cyvatix.library.view.slider.interpolator.ExponentialInterpolator

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.search.list.ResultsItemModel.ClosableDistanceFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemViewAction
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardModel.FullModel
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardModel.TrackingModel
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.cyvatix.core.R

class DistanceTargetCardView @JvmOverloads constructor(

    context: Context,

    attrs: AttributeSet
) : MvpCardView<DistanceTargetCardContract.View, DistanceTargetCardPresenter>(context, attrs), DistanceTargetCardContract.View, ItemView<ClosableDistanceFilter> {

    /**
     * Set from outside. It must be assigned before apply or close is clicked, or the lateinit
     * access throws.
     */
    lateinit var viewActions: PublishRelay<Any>
    /**
     * Fed on every slider change, including values that are never applied.
     */
    private val distanceTrackingChanges = PublishRelay.create<Double>()
    /**
     * Fed only when apply is clicked.
     */
    private val distanceChanges = PublishRelay.create<Double>()

    /**
     * Left empty; content comes from the presenter through the DistanceTargetCardModel overload.
     */
    override fun bindTo(model: ClosableDistanceFilter) {}

    override fun bindTo(model: ClosableDistanceFilter, payloads: List<Any>) {
        // Delegates to the ItemView default, chosen explicitly by the super<ItemView> qualifier.
        super<ItemView>.bindTo(model, payloads)
    }

    override fun distanceChanges(): Observable<Double> = distanceChanges

    override fun distanceTrackingChanges(): Observable<Double> = distanceTrackingChanges

    // Emits each time the reset button of the filter tag is clicked
    override fun filterTagClicks(): Observable<Unit> {
        // Each subscription installs its own reset listener. On dispose an empty listener is
        // swapped in, so the view no longer holds the emitter.
        return Observable.create { emitter ->
            findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener {
                emitter.onNext(Unit)
            }
            emitter.setCancellable { findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener { } }
        }
    }

    override fun bindTo(model: DistanceTargetCardModel) {
        when (model) {
            is TrackingModel -> {
                findViewById<AppCompatButton>(R.id.applyButton).isEnabled = model.isEnabled
                findViewById<FilterTag>(R.id.filterTag).text = model.distanceLabel
                // The tag is shown as activated only when the model is not in its default state.
                findViewById<FilterTag>(R.id.filterTag).isActivated = !model.isDefaultState
            }

            is FullModel -> {
                findViewById<AppCompatButton>(R.id.applyButton).isEnabled = model.isEnabled
                // The boundary is set before the value, so the value is applied against the new
                // range.
                findViewById<Slider>(R.id.slider).setBoundary(
                    model.availableRange.start.toFloat(), model.availableRange.endInclusive.toFloat()
                )
                findViewById<Slider>(R.id.slider).setValue(model.distance.toFloat())
                findViewById<TextView>(R.id.titleView).text = model.targetTitle
                findViewById<FilterTag>(R.id.filterTag).text = model.distanceLabel
                findViewById<FilterTag>(R.id.filterTag).isActivated = !model.isDefaultState
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<Slider>(R.id.slider).setInterpolator(ExponentialInterpolator(ExponentialInterpolator.Direction.REVERSE))
        // Only the third listener argument, the new upper value, is forwarded, as a Double.
        findViewById<Slider>(R.id.slider).setOnValuesChangedListener { _, _, to -> distanceTrackingChanges.accept(to.toDouble()) }
        findViewById<AppCompatButton>(R.id.applyButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Reads the slider at click time rather than the last tracked value. The distance
                // is emitted before the removal request.
                distanceChanges.accept(findViewById<Slider>(R.id.slider).getValueTo().toDouble())
                viewActions.accept(ResultsItemViewAction.RemoveCard(ClosableDistanceFilter))
            }
        })

        // Close only requests removal; no distance is emitted, so the selection is dropped.
        findViewById<AppCompatImageView>(R.id.closeButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ResultsItemViewAction.RemoveCard(ClosableDistanceFilter))
            }
        })
    }

    override fun createPresenter(): DistanceTargetCardPresenter {
        // The card's dependency component is built from five application-wide components. It then
        // feeds the card component that supplies the presenter.
        val distanceTargetCardDependencies = DaggerDistanceTargetCardDependenciesComponent.builder()
            .applicationComponent(ApplicationComponent.get())
            .coreProfileComponent(CoreProfileComponent.get())
            .coreUtilsComponent(CoreUtilsComponent.get())
            .coreFiltersComponent(CoreFiltersComponent.get())
            .calbelorSdkComponent(CalbelorSdkComponent.get())
            .build()
        return DaggerDistanceTargetCardComponent.builder().distanceTargetCardDependencies(distanceTargetCardDependencies).distanceTargetCardModule(DistanceTargetCardModule()).build().presenter()
    }
}
