/*
 * Binds one RecyclerView row of up to three quick-toggle checkboxes to the stop-over, baggage and
 * uzcard payment filters carried by a popular filters item. For each filter that is non-null and
 * AVAILABLE, the row shows its checkbox, keeps the checked state in sync through the filter's
 * observe stream on the main thread, and writes clicks back to the filter; otherwise the checkbox
 * is hidden. The holder keeps all subscriptions in one CompositeDisposable, which is disposed and
 * replaced on every bind and disposed on recycle, so a reused row stops reacting to an earlier
 * item's filters.
 */
package cyvatix.flights.search.filters.presentation.popular

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.filters.base.Filter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.flights.search.filters.domain.filters.params.StopOversCountFilterParams
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_popular_filters.*
import ru.bruimafia.officialtickets.R
import timber.log.Timber

class PopularFiltersDelegate :
  AbsListItemAdapterDelegate<FiltersListItem.PopularFiltersItem, FiltersListItem, PopularFiltersDelegate.ViewHolder>() {
  override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int) =
    item is FiltersListItem.PopularFiltersItem

  override fun onBindViewHolder(item: FiltersListItem.PopularFiltersItem, holder: ViewHolder, payloads: MutableList<Any>) {
    // A disposed CompositeDisposable disposes anything added to it right away, so a fresh one must
    // replace it before new subscriptions are added.
    holder.disposables.dispose()
    holder.disposables = CompositeDisposable()

    val stopOversFilter = item.stopOversFilter
    when {
      stopOversFilter != null && stopOversFilter.state == Filter.State.AVAILABLE -> {
        // The box is checked when the current upper bound equals the initial lower bound. For
        // example, an initial start of 1 with params 1..1 checks it, while params 0..2 leaves it
        // unchecked.
        val disposable = stopOversFilter.observe()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { filter ->
              holder.cbMinimumStopovers.isChecked = filter.initialParams?.start == filter.params?.endInclusive
            },
            Timber::e
          )

        holder.disposables.add(disposable)

        holder.cbMinimumStopovers.apply {
          isVisible = true
          // With no initial params the value falls back to 0, so the label reads as direct-only.
          val initialValue = stopOversFilter.initialParams?.start ?: 0
          text = if (initialValue == 0) {
            getString(ru.cyvatix.core.R.string.filters_label_only_direct)
          } else {
            // The count picks the plural form and is also formatted into the text.
            resources.getQuantityString(ru.cyvatix.core.R.plurals.results_label_stop_overs_num, initialValue, initialValue)
          }

          setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
              // Clicking does nothing when there is no initial range.
              val newValue = stopOversFilter.initialParams?.start ?: return
              // If params is already pinned to this value, the click resets the filter and returns
              // before the assignment. Otherwise params becomes the single-value range
              // newValue..newValue, so an initial start of 0 gives 0..0.
              stopOversFilter.params = if (stopOversFilter.params?.endInclusive == newValue) {
                stopOversFilter.reset()
                return
              } else {
                StopOversCountFilterParams(newValue, newValue)
              }
            }
          })
        }
      }
      else -> holder.cbMinimumStopovers.isVisible = false
    }

    val baggageFilter = item.baggageFilter
    when {
      baggageFilter != null && baggageFilter.state == Filter.State.AVAILABLE -> {
        val disposable = baggageFilter.observe()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { holder.cbOnlyWithBaggage.isChecked = it.isEnabled },
            Timber::e
          )

        holder.disposables.add(disposable)

        holder.cbOnlyWithBaggage.isVisible = true
        holder.cbOnlyWithBaggage.setOnClickListener(object : MonkeySafeClickListener() {
          override fun onSafeClick(v: View) {
            // Only the filter is changed here; the checked state is set by the subscription above.
            baggageFilter.isEnabled = !baggageFilter.isEnabled
          }
        })
      }
      else -> holder.cbOnlyWithBaggage.isVisible = false
    }

    val uzcardPaymentFilter = item.uzcardPaymentFilter
    when {
      uzcardPaymentFilter != null && uzcardPaymentFilter.state == Filter.State.AVAILABLE -> {
        val disposable = uzcardPaymentFilter.observe()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { holder.cbUzcard.isChecked = it.isEnabled },
            Timber::e
          )

        holder.disposables.add(disposable)

        holder.cbUzcard.isVisible = true
        holder.cbUzcard.setOnClickListener(object : MonkeySafeClickListener() {
          override fun onSafeClick(v: View) {
            uzcardPaymentFilter.isEnabled = !uzcardPaymentFilter.isEnabled
          }
        })
      }
      else -> holder.cbUzcard.isVisible = false
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    // The view is not attached to the parent here, because RecyclerView attaches the row itself.
    val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(R.layout.view_popular_filters, parent, false)
    return ViewHolder(view)
  }

  /**
   * Stops this row's filter subscriptions when it is recycled; the next bind swaps in a new
   * container.
   */
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    (holder as? ViewHolder)?.disposables?.dispose()
  }

  /**
   * LayoutContainer lets the synthetic view properties such as cbUzcard resolve through
   * containerView.
   */
  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView = itemView
    /**
     * This is a var because every bind replaces it with a new container.
     */
    var disposables = CompositeDisposable()
  }
}
