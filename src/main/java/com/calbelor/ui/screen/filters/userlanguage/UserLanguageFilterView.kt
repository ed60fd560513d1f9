/*
 * Android layout for the user-language filter that turns slider moves and tag clicks into Rx
 * streams for the presenter, and draws a UserLanguageFilterViewModel back onto the same widgets.
 * The presenter comes from component, so component must be assigned before the presenter is
 * created. Slider values pass through a relay that exists from construction, while tag listeners
 * are set only when labelsClicks is subscribed.
 */
package com.calbelor.ui.screen.filters.userlanguage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cyvatix.common.mvp.view.layout.MvpLinearLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

class UserLanguageFilterView(
    context: Context, attrs: AttributeSet
) : MvpLinearLayout<UserLanguageFilterContract.View, UserLanguageFilterPresenter>(context, attrs), UserLanguageFilterContract.View {

    lateinit var component: UserLanguageFilterComponent
    private val sliderValueChanges = PublishRelay.create<Double>()

    /**
     * Throws if component is still unassigned, or if it holds anything other than a
     * DaggerUserLanguageFilterComponent.
     */
    override fun createPresenter(): UserLanguageFilterPresenter =
        (component as DaggerUserLanguageFilterComponent).userLanguageFilterPresenterProvider.get()

    override fun bindTo(model: FiltersItemModel.UserLanguageFilter) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<Slider>(R.id.slider).setOnValuesChangedListener(object : Slider.OnValuesChangedListener {
            override fun onValuesChanged(slider: Slider, toRight: Float, fromLeft: Float) {
                // Changes reported while the slider is pressed are dropped. Only the left value is
                // forwarded, as a Double, and toRight is ignored.
                if (!slider.isPressed) {
                    sliderValueChanges.accept(fromLeft.toDouble())
                }
            }
        })
    }

    override fun sliderValueChanges(): Observable<Double> = sliderValueChanges

    /**
     * Each subscription sets new listeners on both tags, replacing earlier ones, so only the
     * latest subscriber gets clicks. A tag click emits LESS or MORE, and either tag's reset button
     * emits NEUTRAL.
     */
    override fun labelsClicks(): Observable<UserLanguageFilter.Params.State> =
        Observable.create { emitter ->
            findViewById<FilterTag>(R.id.lessFilterTag).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    emitter.onNext(UserLanguageFilter.Params.State.LESS)
                }
            })
            findViewById<FilterTag>(R.id.lessFilterTag).onResetButtonClickListener = View.OnClickListener {
                emitter.onNext(UserLanguageFilter.Params.State.NEUTRAL)
            }
            findViewById<FilterTag>(R.id.moreFilterTag).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    emitter.onNext(UserLanguageFilter.Params.State.MORE)
                }
            })
            findViewById<FilterTag>(R.id.moreFilterTag).onResetButtonClickListener = View.OnClickListener {
                emitter.onNext(UserLanguageFilter.Params.State.NEUTRAL)
            }
        }

    /**
     * Each tag's activated state is set from its own flag, and the slider value is narrowed from
     * Double to Float.
     */
    override fun bindTo(model: UserLanguageFilterViewModel) {
        findViewById<FilterTag>(R.id.lessFilterTag).isActivated = model.lessLabelChecked
        findViewById<FilterTag>(R.id.moreFilterTag).isActivated = model.moreLabelChecked
        findViewById<Slider>(R.id.slider).setValue(model.sliderValue.toFloat())
        findViewById<TextView>(R.id.titleView).text = model.title
    }
}
