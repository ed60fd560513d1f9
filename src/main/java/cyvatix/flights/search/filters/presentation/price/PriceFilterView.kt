/*
 * Shows the price filter as a single-thumb slider labelled with its upper price limit. setData
 * subscribes to the filter and copies its availability, changed flag, boundaries and current range
 * into the slider on the main thread. Slider movements update the label and changed marker at once
 * and write new params back to the filter when the thumb is released. The data field and the
 * disposable are shared with PriceFilterDelegate, which clears and disposes them on recycle.
 */
package cyvatix.flights.search.filters.presentation.price

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import cyvatix.common.filters.base.Filter
import cyvatix.flights.search.filters.domain.filters.params.PriceFilterParams
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.common.RangeBarFilterView
import cyvatix.library.view.Slider

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.core.R
import ru.cyvatix.utils.PriceUtil

import timber.log.Timber

@SuppressLint("ViewConstructor")
internal class PriceFilterView(
    context: Context,
    attrs: AttributeSet? = null,
) : RangeBarFilterView(context, attrs), Slider.OnValuesChangedListener {

    /**
     * The property setter would have the same JVM signature as fun setData below, so it is renamed
     * to avoid the clash.
     */
    @set:JvmName("setDataValue")
    var data: FiltersListItem.PriceFilterItem? = null

    /**
     * Starts empty so that setData and a recycle before any bind can dispose it without a null
     * check.
     */
    var disposable: Disposable = Disposables.empty()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setTitle(context.getString(R.string.filters_title_price))
        setSingleThumb(true)
        setBottomDividerVisible(true)

        setOnValuesChangedListener(this)

        // Reset acts on the filter itself. The view changes only if the filter then emits to the
        // setData subscription.
        setOnResetButtonClickListener {
            data?.filter?.reset()
        }
    }

    override fun onValuesChanged(slider: Slider, value: Float, endValue: Float) {
        setText(endValue.toDouble(), data?.passengersCount)
        val initialParams = data?.filter?.initialParams
        // With initial params 1000..50000 and the slider at 1000 and 50000, this is true and the
        // row is not marked changed. Moving the end to 30000 makes it false.
        val allFlightsAreShown = initialParams != null && value == initialParams.start.toFloat() && endValue == data?.filter?.initialParams?.endInclusive?.toFloat()
        setChanged(!allFlightsAreShown)
        // Only push the new range to the filter once the user releases the slider
        if (!slider.isPressed) {
            data?.filter?.let {
                it.params = PriceFilterParams(value.toLong(), endValue.toLong())
            }
        }
    }

    fun setData(data: FiltersListItem.PriceFilterItem) {
        // Clears the old item and subscription before taking the new one, so the previous filter
        // stops driving this view.
        this.data = null
        disposable.dispose()
        this.data = data

        // Emissions are observed on the main thread because they touch views. An error is logged
        // through Timber and ends the subscription.
        disposable = data.filter.observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Reads the field rather than the captured argument, so an emission arriving
                    // after a recycle has set data to null changes nothing.
                    this.data?.let { data ->
                        isEnabled = data.filter.state == Filter.State.AVAILABLE
                        // Here the changed marker follows the filter's isEnabled flag, while
                        // onValuesChanged derives it by comparing the slider with initialParams.
                        setChanged(data.filter.isEnabled)

                        data.filter.initialParams?.let {
                            setBoundary(it.start.toLong(), it.endInclusive.toLong())
                        }
                        data.filter.params?.let {
                            setText(it.endInclusive.toDouble(), data.passengersCount)
                            setValue(it.start.toLong(), it.endInclusive.toLong())
                        }
                    }
                },
                Timber::e
            )
    }

    /**
     * With a null passenger count the label is cleared instead of formatted.
     */
    fun setText(endValue: Double, passengersCount: Int?) {
        if (passengersCount != null) {
            val priceString = PriceUtil.formatPriceWithCurrency(endValue.toLong(), passengersCount)
            val text = resources.getString(R.string.filters_label_price, priceString)
            setValuesText(text)
        } else {
            setValuesText("")
        }
    }

}
