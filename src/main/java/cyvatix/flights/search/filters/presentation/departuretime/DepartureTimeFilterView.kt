/*
 * Drives a departure-time filter row made of a two-thumb slider in minutes of the day and morning,
 * day and evening preset buttons, all bound to one filter object. setData subscribes to the
 * filter's observable, and each emission runs fillView, which applies the boundary from
 * initialParams and then shows the current params. Preset clicks go through selectTimeRange, which
 * writes the preset into the filter and reports the interval to the Listener. Slider moves update
 * the label on every change but write params only while the slider is not pressed. The morning,
 * evening and whole-day presets are rebuilt from the boundary, so later matching compares against
 * those clamped ranges.
 */
package cyvatix.flights.search.filters.presentation.departuretime

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithParams
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.domain.filters.params.TimeFilterParams
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

import ru.bruimafia.officialtickets.R

import timber.log.Timber

class DepartureTimeFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, null), Slider.OnValuesChangedListener {

    /**
     * Renames the generated setter so it does not clash on the JVM with the setData function,
     * which has the same erased signature.
     */
    @set:JvmName("setDataValue")
    var data: FiltersListItem.DepartureTimeFilterItem? = null
    /**
     * Subscription to the current filter's observable, disposed and replaced on each setData.
     */
    var disposable: Disposable? = null

    var listener: Listener? = null

    /**
     * Preset ranges are compared by equality in selectTimeRange and showFilterValues;
     * setBoundaryRange reassigns morning, evening and allDay, while day keeps its fixed hours.
     */
    private var morning = TimeFilterParams(MORNING_START, MORNING_END)
    private var day = TimeFilterParams(DAY_START, DAY_END)
    private var evening = TimeFilterParams(EVENING_START, EVENING_END)
    private var allDay = TimeFilterParams(MORNING_START, EVENING_END)

    /**
     * Time pattern comes from DateUtils for this context, applied with the default locale.
     */
    private val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        DateUtils.getDefaultTimeFormat(context).toLocalizedPattern(), Locale.getDefault(),
    )

    init {
        inflate(context, R.layout.view_filter_departure_time, this)
    }

    private fun fillView() {
        // Nothing is drawn until setData has supplied an item.
        val filter: FilterWithParams<*, *> = data?.filter ?: return

        // The setEnabled override flips the tag and every button, so the lines after it must run
        // later to correct them.
        isEnabled = filter.state == Filter.State.AVAILABLE

        val tag = findViewById<FilterTag>(ru.cyvatix.core.R.id.filterTag)
        tag.apply {
            isActivated = filter.isEnabled
        }

        (filter.initialParams as TimeFilterParams?)?.let {
            // Must run before showFilterValues, because that method matches against the morning
            // and evening ranges rebuilt here.
            setBoundaryRange(it)
        }

        (filter.params as TimeFilterParams?)?.let { showFilterValues(it) }
    }

    /**
     * The `when` takes the first equal preset, so if the boundary ends at 12:00, morning equals
     * allDay and morning wins.
     */
    private fun selectTimeRange(params: TimeFilterParams) {
        val tag = findViewById<FilterTag>(ru.cyvatix.core.R.id.filterTag)
        tag.isActivated = true

        when (params) {
            morning -> {
                selectMorningBtn()
                data?.let { listener?.departureIntervalSelected(it.segment, "morning") }
            }
            day -> {
                selectDayBtn()
                data?.let { listener?.departureIntervalSelected(it.segment, "day") }
            }
            evening -> {
                selectEveningBtn()
                data?.let { listener?.departureIntervalSelected(it.segment, "evening") }
            }
            allDay -> {
                reset()
                data?.let { listener?.departureIntervalSelected(it.segment, null) }
                // The whole-day choice returns before params are written, because reset already
                // restored the filter.
                return
            }
        }
        data?.filter?.params = params
    }

    /**
     * Overlap checks are inclusive. For a boundary of 06:30–14:00, morning and day stay enabled
     * and evening is disabled, and morning becomes 06:30–12:00. A boundary of 12:00–15:00 still
     * enables morning, which becomes 12:00–12:00.
     */
    private fun setBoundaryRange(params: TimeFilterParams) {
        val slider = findViewById<Slider>(ru.cyvatix.core.R.id.slider)
        slider.setBoundary(params.start.toFloat(), params.endInclusive.toFloat())

        val startTime: LocalTime = params.start
        val endTime: LocalTime = params.endInclusive

        findViewById<AppCompatButton>(R.id.btnMorning).isEnabled =
            (startTime <= MORNING_END && endTime >= MORNING_START)
        findViewById<AppCompatButton>(R.id.btnDay).isEnabled =
            (startTime <= DAY_END && endTime >= DAY_START)
        findViewById<AppCompatButton>(R.id.btnEvening).isEnabled =
            (startTime <= EVENING_END && endTime >= EVENING_START)

        // a button left enabled on its own is disabled as well
        if (!findViewById<AppCompatButton>(R.id.btnDay).isEnabled &&
            !findViewById<AppCompatButton>(R.id.btnEvening).isEnabled) {
            findViewById<AppCompatButton>(R.id.btnMorning).isEnabled = false
        }
        if (!findViewById<AppCompatButton>(R.id.btnMorning).isEnabled &&
            !findViewById<AppCompatButton>(R.id.btnEvening).isEnabled) {
            findViewById<AppCompatButton>(R.id.btnDay).isEnabled = false
        }
        if (!findViewById<AppCompatButton>(R.id.btnDay).isEnabled &&
            !findViewById<AppCompatButton>(R.id.btnMorning).isEnabled) {
            findViewById<AppCompatButton>(R.id.btnEvening).isEnabled = false
        }
        // Only the edge presets are clamped, so the day preset can extend past a narrow boundary.
        morning = TimeFilterParams(params.start, MORNING_END)
        evening = TimeFilterParams(EVENING_START, params.endInclusive)
        allDay = TimeFilterParams(params.start, params.endInclusive)
    }

    fun deselectAllButtons() {
        findViewById<AppCompatButton>(R.id.btnMorning).isSelected = false
        findViewById<AppCompatButton>(R.id.btnDay).isSelected = false
        findViewById<AppCompatButton>(R.id.btnEvening).isSelected = false
    }

    /**
     * Click handlers are attached here and not in init. A second click on an already selected
     * button sends allDay, which resets the filter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewById<AppCompatButton>(R.id.btnMorning).setOnClickListener(object :
            MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                selectTimeRange(if (findViewById<AppCompatButton>(R.id.btnMorning).isSelected) allDay else morning)
            }
        })

        findViewById<AppCompatButton>(R.id.btnDay).setOnClickListener(object :
            MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                selectTimeRange(if (findViewById<AppCompatButton>(R.id.btnDay).isSelected) allDay else day)
            }
        })

        findViewById<AppCompatButton>(R.id.btnEvening).setOnClickListener(object :
            MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                selectTimeRange(if (findViewById<AppCompatButton>(R.id.btnEvening).isSelected) allDay else evening)
            }
        })

        findViewById<FilterTag>(ru.cyvatix.core.R.id.filterTag).apply {
            onResetButtonClickListener = View.OnClickListener { reset() }
        }

        val slider = findViewById<Slider>(ru.cyvatix.core.R.id.slider)
        slider.setOnValuesChangedListener(this)
        // Two thumbs are needed because the callback reads both a start and an end value.
        slider.setSingleThumb(false)
    }

    /**
     * Compares raw minute values. The tag stays inactive only when both thumbs sit exactly on the
     * initial range, so moving either thumb by one minute activates it.
     */
    override fun onValuesChanged(slider: Slider, valueFrom: Float, valueTo: Float) {
        setText(valueFrom.toLocalTime(), valueTo.toLocalTime())
        findViewById<FilterTag>(ru.cyvatix.core.R.id.filterTag).run {
            val initialParams = data?.filter?.initialParams
            isActivated = !(initialParams != null &&
                    valueFrom == initialParams.start.toFloat() &&
                    valueTo == initialParams.endInclusive.toFloat())
        }
        // While dragging, only the text and tag change; params are written once the slider reports
        // it is not pressed. Copying from initialParams keeps any other fields of the initial
        // range.
        if (!slider.isPressed) {
            data?.filter?.apply {
                params = (initialParams as TimeFilterParams).copy(
                    start = valueFrom.toLocalTime(),
                    endInclusive = valueTo.toLocalTime(),
                )
            }
        }
    }

    /**
     * filter.reset runs first so that the params it leaves decide what is shown; if they are null,
     * the clamped allDay range is shown instead.
     */
    fun reset() {
        data?.filter?.apply {
            reset()
            val range = params
            showFilterValues(range ?: allDay)
        }
        deselectAllButtons()
        findViewById<FilterTag>(ru.cyvatix.core.R.id.filterTag).isActivated = false
    }

    fun selectDayBtn() {
        findViewById<AppCompatButton>(R.id.btnMorning).isSelected = false
        findViewById<AppCompatButton>(R.id.btnDay).isSelected = true
        findViewById<AppCompatButton>(R.id.btnEvening).isSelected = false
    }

    fun selectEveningBtn() {
        findViewById<AppCompatButton>(R.id.btnMorning).isSelected = false
        findViewById<AppCompatButton>(R.id.btnDay).isSelected = false
        findViewById<AppCompatButton>(R.id.btnEvening).isSelected = true
    }

    fun selectMorningBtn() {
        findViewById<AppCompatButton>(R.id.btnMorning).isSelected = true
        findViewById<AppCompatButton>(R.id.btnDay).isSelected = false
        findViewById<AppCompatButton>(R.id.btnEvening).isSelected = false
    }

    /**
     * Disposing first stops emissions from a previously bound filter from redrawing this view.
     * Emissions are handled on the main thread, and errors are only logged.
     */
    fun setData(data: FiltersListItem.DepartureTimeFilterItem) {
        this.data = null
        this.disposable?.dispose()
        this.data = data

        disposable = data.filter.observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fillView() }, { Timber.e(it) })
    }

    /**
     * The tag's activation mirrors the enabled state here; fillView then sets it again from
     * filter.isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<FilterTag>(ru.cyvatix.core.R.id.filterTag).isActivated = enabled
        findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).isEnabled = enabled
        findViewById<Slider>(ru.cyvatix.core.R.id.slider).isEnabled = enabled
        findViewById<AppCompatButton>(R.id.btnMorning).isEnabled = enabled
        findViewById<AppCompatButton>(R.id.btnDay).isEnabled = enabled
        findViewById<AppCompatButton>(R.id.btnEvening).isEnabled = enabled
    }

    /**
     * The tag text is set before the content description, because the description reads it back
     * together with the title.
     */
    fun setText(rangeStart: LocalTime, rangeEnd: LocalTime) {

        val start = timeFormat.format(rangeStart)
        val end = timeFormat.format(rangeEnd)
        findViewById<FilterTag>(ru.cyvatix.core.R.id.filterTag).text =
            resources.getString(ru.cyvatix.core.R.string.filters_format_time_range, start, end)
        findViewById<Slider>(ru.cyvatix.core.R.id.slider).contentDescription =
            resources.getString(
                ru.cyvatix.core.R.string.talk_back_seekbar,
                "${findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).text} ${findViewById<FilterTag>(
                    ru.cyvatix.core.R.id.filterTag,
                ).text}",
            )
    }

    /**
     * Morning matches when the start is at or before the clamped morning start and the end is
     * exactly 12:00. Evening matches when the start is exactly 18:00 and the end reaches the
     * clamped end. Day matches only 12:00–18:00 exactly; anything else clears the selection.
     */
    fun showFilterValues(params: TimeFilterParams) {
        val start = params.start.toFloat()
        val end = params.endInclusive.toFloat()
        findViewById<Slider>(ru.cyvatix.core.R.id.slider).setValue(start, end)

        when {
            params.start <= morning.start && params.endInclusive == morning.endInclusive -> selectMorningBtn()
            params.start == evening.start && params.endInclusive >= evening.endInclusive -> selectEveningBtn()
            params == day -> selectDayBtn()
            else -> deselectAllButtons()
        }

        setText(params.start, params.endInclusive)
    }

    // slider values are minutes of the day
    fun LocalTime.toFloat(): Float {
        // Seconds are truncated, so 13:45:30 gives 825.
        return (toSecondOfDay().div(60)).toFloat()
    }

    fun Float.toLocalTime(): LocalTime {
        // Fractions are dropped, so 825.9 gives 13:45. LocalTime.ofSecondOfDay rejects values of
        // 1440 or more.
        return LocalTime.ofSecondOfDay(toLong() * 60)
    }

    interface Listener {
        /**
         * interval is "morning", "day" or "evening", or null when the whole-day range is chosen.
         */
        fun departureIntervalSelected(segment: Int, interval: String?)
    }

    companion object {
        private val MORNING_START: LocalTime = LocalTime.of(0, 0)
        private val MORNING_END: LocalTime = LocalTime.of(12, 0)

        /**
         * The presets share their edges, so 12:00 falls in both morning and day, and 18:00 in both
         * day and evening.
         */
        private val DAY_START: LocalTime = MORNING_END
        private val DAY_END: LocalTime = LocalTime.of(18, 0)

        private val EVENING_START: LocalTime = DAY_END
        /**
         * 23:59 makes the slider's largest value 1439 minutes, which stays inside a single day.
         */
        private val EVENING_END: LocalTime = LocalTime.of(23, 59)
    }
}
