/*
 * Drives a hotel price filter screen: it turns search results, filtered price data and the
 * per-night display preference into slider, label and bar-chart view models. viewModel() merges
 * one-off updates pushed through a relay with a combined stream of the three sources. Each Results
 * emission with an available filter rebuilds the shared display converter and slider calculator.
 * The slider callbacks and createInitializedViewModel depend on those two, so they must run only
 * after such an emission. Slider positions map to display prices, which are turned back into total
 * prices before being stored as filter params.
 */
package com.calbelor.ui.screen.filters.price

import android.graphics.PointF
import cyvatix.common.filters.base.Filter
import cyvatix.common.util.SerializableRange
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.PriceFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.price.chart.PriceGraphCalculator
import com.calbelor.ui.screen.filters.price.chart.PriceSliderCalculator
import com.calbelor.ui.screen.filters.price.chart.SliderCalculator.RoundingRule
import com.calbelor.utils.DisplayPriceConverter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3

open class PriceFilterInteractor(
    private val searchRepository: SearchRepository,
    private val filtersRepository: FiltersRepository,
    private val priceFormatter: PriceFormatter,
    private val currencySignFormatter: CurrencySignFormatter,
    private val profilePreferences: ProfilePreferences
) : PriceFilterContract.Interactor {

    private val priceGraphCalculator = PriceGraphCalculator()
    /**
     * Publish relay with no replay: only current subscribers of viewModel() get these updates.
     */
    private val viewModelRelay = PublishRelay.create<PriceFilterViewModel>()

    private val numNights: Int
    private val currency: String
    /**
     * Late-initialized: reading it before viewModel() has handled a Results emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var displayPriceConverter: DisplayPriceConverter
    private lateinit var priceSliderCalculator: PriceSliderCalculator
    private val priceFilter: PriceFilter

    init {
        // Fails with IllegalStateException at construction if no search or filters exist yet;
        // nights and currency stay fixed for this instance.
        val searchParams = checkNotNull(searchRepository.searchStream.value).initialData.searchParams
        numNights = searchParams.calendarData.nightsCount
        currency = searchParams.additionalData.currency
        checkNotNull(filtersRepository.filters)
        priceFilter = checkNotNull(filtersRepository.filters).priceFilter
    }

    /**
     * Called while the slider is dragged: it updates only the label and leaves the filter params
     * unchanged.
     */
    override fun changePriceRangeTracking(range: ClosedFloatingPointRange<Double>) {
        val priceRange = priceRange(priceSliderCalculator, range)
        val formatedRange = format(priceFormatter, priceRange)
        viewModelRelay.accept(PriceFilterViewModel.PriceRangeLabel(formatedRange))
    }

    override fun changeSliderRange(range: ClosedFloatingPointRange<Double>) {
        val converter = displayPriceConverter
        val priceRange = priceRange(priceSliderCalculator, range)
        // Slider values are display prices; turn them back into total prices
        val totalMin = if (converter.displayPricePerNight) priceRange.start * converter.numNights else priceRange.start
        val totalMax =
            if (converter.displayPricePerNight) priceRange.endInclusive * converter.numNights else priceRange.endInclusive
        val totalRange = totalMin..totalMax
        val filteredPrices = filtersRepository.priceFilterDataStream.value ?: emptyList()
        val params = checkNotNull(priceFilter.params)
        // The previous params range is passed so changePriceRange can tell whether the selection
        // actually moved.
        changePriceRange(filteredPrices, params.priceRange, totalRange)
    }

    override fun resetPriceFilter() {
        priceFilter.reset()
    }

    override fun viewModel(): Observable<PriceFilterViewModel> {
        val searchStream = searchRepository.searchStream
        val priceStream = filtersRepository.priceFilterDataStream
        val perNightStream = profilePreferences.totalPricePerNight.asObservable()
        // The relay emissions and the combineLatest output reach subscribers as one stream.
        return viewModelRelay.mergeWith(
            Observable.combineLatest(searchStream, priceStream, perNightStream,
                Function3 { search: Search, filterData: List<Double>, displayPricePerNight: Boolean ->
                    if (search is Search.Results && priceFilter.state == Filter.State.AVAILABLE) {
                        val displayPriceConverter = DisplayPriceConverter(displayPricePerNight, numNights)
                        this.displayPriceConverter = displayPriceConverter
                        val hotels = search.hotels
                        val prices = hotels.flatMap { it.offers }.map { it.price }
                        val displayPrices = displayPriceConverter.displayPrices(prices)
                        // The slider scale is built from every offer price in the results,
                        // converted to display prices, not from the filtered data.
                        priceSliderCalculator = PriceSliderCalculator(displayPrices)
                        val priceRange = checkNotNull(priceFilter.params).priceRange
                        createInitializedViewModel(priceRange, filterData)
                    } else {
                        val range = currencySignFormatter.getSign(currency)
                        // Builds a label of the form sign, en dash, then the sign four times, with
                        // non-breaking spaces around the dash.
                        val noResultRange = StringBuilder(range)
                            .append("\u00A0\u2013\u00A0")
                            .apply { for (i in 0 until 4) append(range) }
                            .toString()
                        // Loading is shown only while results are still arriving and not yet
                        // final.
                        val isLoading = search is Search.Results && !search.isFinal
                        PriceFilterViewModel.NotInitialized(noResultRange, STUB_CHART_POINTS, isLoading)
                    }
                })
        )
    }

    /**
     * Selected total range; when it equals the previous range an initialized view model is pushed
     * straight through the relay. The params are overwritten in both cases.
     */
    open fun changePriceRange(
        filteredPrices: List<Double>,
        prevRange: ClosedRange<Double>,
        range: ClosedFloatingPointRange<Double>
    ) {
        val selectedRange = SerializableRange(
            range.start,
            range.endInclusive
        )
        if (prevRange == selectedRange) {
            viewModelRelay.accept(
                createInitializedViewModel(
                    range,
                    filteredPrices
                )
            )
        }
        priceFilter.params = PriceFilter.Params(
            selectedRange
        )
    }

    /**
     * Builds the slider position, label and chart from the current range and filtered prices, all
     * converted to display prices first.
     */
    fun createInitializedViewModel(
        priceRange: ClosedRange<Double>,
        filterData: List<Double>
    ): PriceFilterViewModel {
        val prices = displayPriceConverter.displayPrices(filterData)
        val currentMinPrice = displayPriceConverter.displayPrice(priceRange.start)
        val currentMaxPrice = displayPriceConverter.displayPrice(priceRange.endInclusive)
        // With no filtered prices the chart is empty, but the label and slider range are still
        // built.
        val graph: List<Float> = if (prices.isEmpty()) {
            emptyList()
        } else {
            // Prices at 30 evenly spaced slider positions
            val steps = (1 until 31).map { it / 30f }
            val stepPrices = steps.map { priceSliderCalculator.priceValue(it.toDouble()).toFloat() }
            val points = ArrayList<Float>(stepPrices.size)
            points.add(0f)
            val counts = ArrayList<Int>(stepPrices.size)
            val sortedPrices = prices.sorted()
            // Binary search for how many sorted prices lie below each step price,
            // starting from the position found for the previous step
            var start = 0
            // The loop begins at the second step, so counts gets 29 cumulative entries. Each
            // search reuses the previous start, since step prices are compared in increasing
            // slider order.
            for (index in 1 until stepPrices.size) {
                var end = sortedPrices.size
                // The step price is truncated to a whole number before it is compared.
                val threshold = stepPrices[index].toInt().toDouble()
                var found = start
                while (true) {
                    if (start == end) {
                        start = found
                        break
                    }
                    val middle = (end + start) / 2
                    if (sortedPrices[middle] > threshold) {
                        end = middle
                        found = end
                    } else {
                        start = middle
                        found = start
                    }
                    if (end - start != 1) {
                        continue
                    }
                    if (!(sortedPrices[start] > threshold)) {
                        start = end
                    }
                    break
                }
                counts.add(start)
            }
            // Number of prices falling between neighbouring steps
            val bucketSizes = ArrayList<Int>()
            // Turns the cumulative counts into per-interval counts: for example, cumulative 4, 9,
            // 9 gives 4, 5, 0.
            for (index in counts.indices) {
                var count = counts[index]
                if (index > 0) {
                    count -= counts[index - 1]
                }
                bucketSizes.add(count)
            }
            // Price density for each bucket
            for (index in 1 until stepPrices.size) {
                val previousPrice = stepPrices[index - 1]
                val currentPrice = stepPrices[index]
                // Equal neighbouring step prices would divide by zero, so that bar is forced to 0.
                val density = if (previousPrice == currentPrice) {
                    0f
                } else {
                    // Count divided by interval width, scaled by 100: 5 prices between steps 100
                    // and 150 give 100 / 50 × 5 = 10.
                    Math.pow((100f / (currentPrice - previousPrice)).toDouble(), 1.0).toFloat()
                }
                points.add(density * bucketSizes[index - 1])
            }
            // Zero points at both ends close the chart, making 31 points in all.
            points.add(0f)
            points
        }
        val isEnabled = priceFilter.isEnabled
        val valueLabelText =
            "${priceFormatter.format(currentMinPrice, currency)} \u2013\u00A0${priceFormatter.format(currentMaxPrice, currency)}"
        // Converts the display prices back into slider positions so the thumbs match the stored
        // range.
        val priceRangeValue = priceSliderCalculator.sliderValue(currentMinPrice)..priceSliderCalculator.sliderValue(currentMaxPrice)
        val points = graph.mapIndexed { i, value -> PointF(i.toFloat(), value) }
        return PriceFilterViewModel.Initialized(
            isEnabled, valueLabelText, priceRangeValue, points
        )
    }

    /**
     * Formats a range as "min – max" in the instance currency, with a non-breaking space after the
     * dash.
     */
    fun format(priceFormatter: PriceFormatter, range: ClosedFloatingPointRange<Double>): String {
        return "${priceFormatter.format(
            range.start,
            currency
        )} \u2013\u00A0${priceFormatter.format(range.endInclusive, currency)}"
    }

    fun priceRange(
        priceSliderCalculator: PriceSliderCalculator,
        range: ClosedFloatingPointRange<Double>
    ): ClosedFloatingPointRange<Double> {
        // Floor for the lower bound and ceiling for the upper one, so the mapped range does not
        // narrow.
        val rangeMin = priceSliderCalculator.priceValue(range.start, RoundingRule.FLOOR)
        val rangeMax = priceSliderCalculator.priceValue(range.endInclusive, RoundingRule.CEIL)
        return rangeMin..rangeMax
    }

    companion object {
        @Deprecated("Replace with loader")
        private val STUB_CHART_POINTS = listOf(
            PointF(0f, 0f),
            PointF(1f, 5f),
            PointF(2f, 3f),
            PointF(3f, 3f),
            PointF(4f, 7f),
            PointF(5f, 2f),
            PointF(6f, 1f),
            PointF(7f, 0f)
        )
    }
}
