/*
 * Shows and edits an arrival-time range filter with a slider whose values are whole minutes since
 * the epoch in UTC. setData stores the item, fills the slider bounds, position and labels, and
 * subscribes to the filter so each emission refills the view on the main thread. Slider moves
 * update the labels and the tag's activation at once. The chosen range is written back to the
 * filter only when the slider is not pressed, and the tag's reset button calls the filter's reset.
 */
package cyvatix.flights.search.filters.presentation.arrivaltime

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.filters.base.Filter
import cyvatix.flights.search.filters.domain.filters.params.DateTimeFilterParams
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.core.R as CoreR
import ru.bruimafia.officialtickets.R

import timber.log.Timber

class ArrivalTimeFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, null), Slider.OnValuesChangedListener {

    /**
     * Subscription to the bound filter. setData replaces it, and the delegate disposes it on
     * recycling.
     */
    var disposable: Disposable = Disposables.empty()
    @set:JvmName("setDataValue")
    var data: FiltersListItem.ArrivalTimeFilterItem? = null

    val timeFormat =
        DateTimeFormatter.ofPattern(
            DateUtils.getDefaultTimeFormat(context).toLocalizedPattern(),
            Locale.getDefault()
        )
    /**
     * The non-breaking space keeps day and month together on one line.
     */
    val dateFormat =
        DateTimeFormatter.ofPattern("dd\u00A0MMM", Locale.getDefault())

    init {
        inflate(context, R.layout.view_filter_arrival_time, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both listeners read data at call time, so they act on whichever item is bound now.
        findViewById<FilterTag>(CoreR.id.filterTag)
            .setOnResetButtonClickListener {
                data?.filter?.reset()
            }
        findViewById<Slider>(CoreR.id.slider).setOnValuesChangedListener(this)
    }

    override fun onValuesChanged(slider: Slider, startValue: Float, endValue: Float) {
        setText(startValue.loLocalDateTime(), endValue.loLocalDateTime())
        findViewById<FilterTag>(CoreR.id.filterTag)
            .setActivated(
                when {
                    // The tag is activated when there is no initial range to compare with, or when
                    // either thumb differs from it. It is deactivated only when both ends match
                    // the initial range exactly.
                    data == null || data?.filter == null || data?.filter?.initialParams == null -> true
                    data?.filter?.initialParams?.start == null -> true
                    startValue != data?.filter?.initialParams?.start!!.toFloat() -> true
                    data?.filter?.initialParams?.endInclusive == null -> true
                    endValue != data?.filter?.initialParams?.endInclusive!!.toFloat() -> true
                    else -> false
                }
            )
        // While dragging, only the labels follow the thumbs. The range reaches the filter once the
        // slider is released, so the filter is not rewritten on every move.
        if (!slider.isPressed) {
            data?.filter?.params =
                DateTimeFilterParams(startValue.loLocalDateTime(), endValue.loLocalDateTime())
        }
    }

    fun setData(data: FiltersListItem.ArrivalTimeFilterItem) {
        // The old item is cleared and its subscription ended before rebinding, so the previous
        // filter cannot refill this view.
        this.data = null
        disposable.dispose()
        this.data = data
        fillView()
        disposable = data.filter.observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    fillView()
                },
                {
                    Timber.e(it)
                }
            )
    }

    private fun fillView() {
        this.data?.filter?.let { filter ->
            isEnabled = filter.state == Filter.State.AVAILABLE
            findViewById<FilterTag>(CoreR.id.filterTag).setActivated(filter.isEnabled)
            filter.initialParams?.let { setBoundaryRange(it) }
            filter.params?.let {
                findViewById<Slider>(CoreR.id.slider)
                    .setValue(it.start.toFloat(), it.endInclusive.toFloat())
                setText(it.start, it.endInclusive)
            }
        }
    }

    private fun setBoundaryRange(filterParams: DateTimeFilterParams) {
        findViewById<Slider>(CoreR.id.slider)
            .setBoundary(filterParams.start.toFloat(), filterParams.endInclusive.toFloat())
    }

    // Slider values are whole minutes since the epoch in UTC
    fun LocalDateTime.toFloat(): Float {
        // Integer division drops leftover seconds: epoch second 3,659 gives 60.0f.
        return (this.toEpochSecond(ZoneOffset.UTC) / 60).toFloat()
    }

    fun Float.loLocalDateTime(): LocalDateTime {
        // Inverse of toFloat. toLong truncates the fraction, so 60.9f becomes epoch second 3,600.
        return LocalDateTime.ofEpochSecond(this.toLong() * 60, 0, ZoneOffset.UTC)
    }

    fun setText(startTime: LocalDateTime, endTime: LocalDateTime) {
        val startShort = timeFormat.format(startTime)
        val endShort = timeFormat.format(endTime)
        // Counts whole days between the ends. Ends 30 hours apart give 1 and add the days-delta
        // text, while any gap under 24 hours leaves it empty.
        val dayDelta = Duration.between(startTime, endTime).toDays()
        val deltaString =
            if (dayDelta > 0)
                resources.getString(CoreR.string.filters_format_arrival_days_delta, dayDelta)
            else
                ""
        findViewById<FilterTag>(CoreR.id.filterTag)
            .text = resources.getString(
                CoreR.string.filters_format_arrival_time_range,
                startShort,
                endShort,
                deltaString
            )
        findViewById<TextView>(R.id.tvStartDay).text = dateFormat.format(startTime)
        findViewById<TextView>(R.id.tvEndDay).text = dateFormat.format(endTime)
        // The accessibility text joins the title with the tag text set just above, so it must
        // follow that update.
        findViewById<Slider>(CoreR.id.slider).contentDescription =
            resources.getString(
                CoreR.string.talk_back_seekbar,
                "${findViewById<TextView>(CoreR.id.tvTitle).text} ${findViewById<FilterTag>(
                    CoreR.id.filterTag
                ).text}"
            )
    }

}
