/*
 * Shows the stopover-duration range filter as a two-thumb slider whose values are in minutes, kept
 * in sync with the bound filter both ways. setData subscribes to the filter's stream, and each
 * emission sets the enabled state, the slider bounds, the hour scale marks, the thumb positions
 * and the summary text. Slider moves come back through onValuesChanged, which refreshes the text
 * and change marker and writes new DurationFilterParams to the filter once the slider is not
 * pressed. The delegate calls setData on bind and clears data and the subscription on recycle.
 */
package cyvatix.flights.search.filters.presentation.stopoverdelay

import android.content.Context
import android.util.AttributeSet
import cyvatix.common.filters.base.Filter
import cyvatix.common.ui.util.getString
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.common.RangeBarFilterView
import cyvatix.library.view.Slider
import cyvatix.library.view.slider.adapter.TextScaleAdapter
import cyvatix.library.view.slider.adapter.TextScaleAdapter.TextDot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Duration
import ru.cyvatix.core.R
import timber.log.Timber
import kotlin.math.roundToLong

class StopOverDelayFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RangeBarFilterView(context, attrs), Slider.OnValuesChangedListener {

    /**
     * Item currently bound; the stream callback reads it again, so setting it to null stops a
     * pending emission from updating the view.
     */
    @JvmField
    var data: FiltersListItem.StopOversDelayFilterItem? = null

    /**
     * Subscription to the bound filter's stream, replaced by each setData call.
     */
    @JvmField
    var disposable: Disposable = Disposables.empty()

    // Up to 90 minutes the time is shown in minutes rounded down to 5, otherwise in rounded hours
    fun getRoundedTimeText(minutes: Long): String = when (minutes) {
        in 0..90 ->
            getString(R.string.format_time_minutes, minutes - minutes % 5)

        else ->
            getString(R.string.format_time_hours, (minutes / 60.0).roundToLong())
    }

    /**
     * Reset only calls filter.reset(); the view changes again only through what the filter's
     * stream then emits.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setTitle(getString(R.string.filters_title_stopover_duration))

        setSingleThumb(false)
        setOnValuesChangedListener(this)

        setOnResetButtonClickListener {
            data?.filter?.reset()
        }
    }

    override fun onValuesChanged(slider: Slider, startValue: Float, endValue: Float) {
        setText(startValue.roundToLong(), endValue.roundToLong())

        val initialParams = data?.filter?.initialParams

        // Elvis binds tighter than ||, so each missing bound counts as changed. With initial
        // 0..1440, thumbs at 0 and 600 give true.
        val isChanged = initialParams?.start?.let { start ->
            startValue != start.toFloat()
        } ?: true || initialParams?.endInclusive?.let { end ->
            endValue != end.toFloat()
        } ?: true
        setChanged(isChanged)

        // Params are written only while the slider reports it is not pressed, so the filter is not
        // updated at every drag step.
        if (!slider.isPressed) {
            data?.filter?.run {
                // toLong truncates while the text uses roundToLong, so a thumb at 89.6 shows 90
                // minutes but stores 89.
                params = DurationFilterParams(
                    start = Duration.ofMinutes(startValue.toLong()),
                    endInclusive = Duration.ofMinutes(endValue.toLong())
                )
                // Once params are written, the change marker takes isEnabled as resolved inside
                // the filter scope instead of the comparison above.
                this@StopOverDelayFilterView.setChanged(isEnabled)
            }
        }
    }

    fun setData(data: FiltersListItem.StopOversDelayFilterItem) {
        // Data is cleared before disposing, so a callback already queued on the main thread finds
        // no item and does nothing.
        this.data = null
        disposable.dispose()
        this.data = data

        // Stream work runs on the computation scheduler and the view is updated on the main
        // thread; errors are only logged.
        disposable = data.filter.stream
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    this.data?.filter?.run {
                        this@StopOverDelayFilterView.isEnabled = state == Filter.State.AVAILABLE
                        setChanged(isEnabled)

                        initialParams?.let {
                            val minBoundary = it.start.toFloat()
                            val maxBoundary = it.endInclusive.toFloat()
                            setBoundary(minBoundary, maxBoundary)

                            // An hour mark is shown only if it is at least 4 hours below the max boundary
                            setScaleAdapter(TextScaleAdapter(resources).apply {
                                // With a max boundary of 720, the marks 4 (480 left) and 8 (240
                                // left) are kept and 12 is dropped.
                                items = listOfNotNull(
                                    TextDot(
                                        value = 240f,
                                        text = "4"
                                    ).takeIf { maxBoundary - 240f >= 240f },
                                    TextDot(
                                        value = 480f,
                                        text = "8"
                                    ).takeIf { maxBoundary - 480f >= 240f },
                                    TextDot(
                                        value = 720f,
                                        text = "12",
                                    ).takeIf { maxBoundary - 720f >= 240f },
                                    TextDot(
                                        value = 1440f,
                                        text = "24",
                                    ).takeIf { maxBoundary - 1440f >= 240f }
                                )
                            })
                        }

                        // Thumb positions and text follow the filter's current params, so a reset
                        // or an external change moves the slider.
                        params?.let {
                            val startValue = it.start.toFloat()
                            val endValue = it.endInclusive.toFloat()

                            setValue(startValue, endValue)
                            setText(startValue.toLong(), endValue.toLong())
                        }
                    }
                },
                Timber::e
            )
    }

    /**
     * The time is rounded for display only. If the start equals the slider's rounded minimum, only
     * the upper limit is shown; otherwise both ends are shown.
     */
    fun setText(startTimeMinutes: Long, timeMinutes: Long) {
        val endTimeText = getRoundedTimeText(timeMinutes)

        val text = if (findViewById<Slider>(R.id.slider).getMinBoundary().roundToLong() == startTimeMinutes) {
            getString(R.string.text_stop_over_delay_up_to, endTimeText)
        } else {
            getString(
                R.string.text_stop_over_delay,
                getRoundedTimeText(startTimeMinutes),
                endTimeText
            )
        }

        setValuesText(text)
    }

    /**
     * Whole minutes only; seconds are dropped.
     */
    fun Duration.toFloat(): Float = toMinutes().toFloat()
}
