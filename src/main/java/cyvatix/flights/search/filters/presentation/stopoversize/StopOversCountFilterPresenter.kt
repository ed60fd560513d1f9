/*
 * Connects the stop-over slider view to the filter of whichever list item is currently bound. It
 * registers for slider changes and reset clicks when it is constructed. It reads data only when an
 * event arrives, so events have no effect until the delegate sets data.
 */
package cyvatix.flights.search.filters.presentation.stopoversize

import android.content.res.Resources
import cyvatix.flights.search.filters.domain.filters.params.StopOversCountFilterParams
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.library.view.Slider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlin.math.roundToInt
import ru.cyvatix.core.R

class StopOversCountFilterPresenter(val view: StopOversCountFilterView) : Slider.OnValuesChangedListener {

    var data: FiltersListItem.StopOversCountFilterItem? = null

    val res: Resources = view.resources

    /**
     * The delegate replaces and disposes this subscription. It starts out empty, so dispose can
     * always be called.
     */
    var disposable: Disposable

    init {
        disposable = Disposables.empty()

        view.setOnValuesChangedListener(this)

        view.setOnResetButtonClickListener {
            data?.filter?.reset()
        }
    }

    /**
     * Slider values arrive as floats and are rounded for the text and params. The changed flag,
     * however, compares the raw floats with the initial bounds, so 0.0..2.0 against initial 0..2
     * counts as unchanged. Params are written only while the slider is not pressed, so during a
     * press only the text and the flag change.
     */
    override fun onValuesChanged(slider: Slider, valueFrom: Float, valueTo: Float) {
        setText(valueTo.roundToInt())
        // Marked as changed unless both values match the initial range
        view.setChanged(
            data?.filter?.initialParams?.start?.toFloat() != valueFrom ||
                data?.filter?.initialParams?.endInclusive?.toFloat() != valueTo
        )
        if (!slider.isPressed) data?.filter?.params = StopOversCountFilterParams(valueFrom.roundToInt(), valueTo.roundToInt())
    }

    /**
     * A count of 0 gives the non-stop text. Any other count, including a negative one, is
     * formatted into the up-to text.
     */
    fun setText(stopOversCount: Int) {
        val text = when (stopOversCount) {
            0 -> res.getString(R.string.filter_num_stops_non_stops)
            else -> res.getString(R.string.filter_num_stops_up_to, stopOversCount)
        }
        view.setValuesText(text)
    }
}
