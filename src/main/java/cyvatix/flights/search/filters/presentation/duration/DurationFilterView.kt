/*
 * A single-thumb range bar that shows and edits a flight-duration filter in whole minutes. setData
 * subscribes to the filter, and on each main-thread emission it sets the bar's bounds from
 * initialParams and the thumb from params. The slider listener registered on attach updates the
 * label and changed flag while dragging. It writes new params back to the filter only after the
 * thumb is released. The delegate manages the public data and disposable fields when views are
 * recycled.
 */
package cyvatix.flights.search.filters.presentation.duration

import android.content.Context
import android.util.AttributeSet

import cyvatix.common.filters.base.Filter
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.common.RangeBarFilterView
import cyvatix.library.view.Slider

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.Duration

import ru.cyvatix.core.R

import timber.log.Timber

class DurationFilterView(context: Context, attrs: AttributeSet? = null) :
  RangeBarFilterView(context, null),
  Slider.OnValuesChangedListener {

  /**
   * Current filter subscription: replaced by setData and disposed by the delegate on recycle.
   */
  @JvmField
  var disposable: Disposable = Disposables.empty()

  @JvmField
  var data: FiltersListItem.DurationFilterItem? = null

  /**
   * Title, single-thumb mode and both listeners are applied on every attach rather than in the
   * constructor.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    setTitle(resources.getString(R.string.filters_title_flights_duration))
    setSingleThumb(true)
    setOnValuesChangedListener(this)
    setOnResetButtonClickListener {
      // Reset goes through the filter, and the bar then updates from the resulting observe
      // emission.
      data?.filter?.reset()
    }
  }

  override fun onValuesChanged(slider: Slider, from: Float, to: Float) {
    setText(to.toInt())
    // Changed when either end differs from the initial range; e.g. initial 0..600 with to at 480
    // marks the filter changed.
    setChanged((data?.filter?.initialParams?.start?.toFloat() != from) or
      (data?.filter?.initialParams?.endInclusive?.toFloat() != to))
    // Params are committed only once the user releases the thumb
    if (slider.isPressed.not()) {
      // Float minutes are truncated by toLong, so 479.8 becomes 479 minutes.
      data?.filter?.params = DurationFilterParams(
        Duration.ofMinutes(from.toLong()),
        Duration.ofMinutes(to.toLong())
      )
    }
  }

  fun setData(data: FiltersListItem.DurationFilterItem) {
    this.data = null
    disposable.dispose()
    this.data = data
    disposable = data.filter.observe()
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Reads this.data instead of the captured argument, so a view cleared by recycling ignores
        // late emissions.
        this.data?.filter?.let { filter ->
          filter.initialParams?.let { initialParams ->
            setBoundary(
              initialParams.start.toFloat(),
              initialParams.endInclusive.toFloat()
            )
            // The bar accepts input only while the filter state is AVAILABLE.
            isEnabled = filter.state == Filter.State.AVAILABLE
            setChanged(filter.isEnabled)
            // Without params, only the bounds are updated, and the label and thumb keep their
            // previous values.
            filter.params?.let { params ->
              setText(params.endInclusive.toMinutes().toInt())
              setValue(
                params.start.toMinutes().toFloat(),
                params.endInclusive.toMinutes().toFloat()
              )
            }
          }
        }
      }, { Timber.e(it) })
  }

  /**
   * Splits minutes into hours and remainder; e.g. 135 passes 2 and 15 to the format string.
   */
  private fun setText(time: Int) {
    setValuesText(String.format(
      resources.getString(R.string.filters_label_hours_and_minutes),
      time / 60,
      time % 60
    ))
  }

  /**
   * Converts a Duration to its whole-minute count as a Float, dropping any seconds.
   */
  fun Duration.toFloat(): Float = toMinutes().toFloat()
}
