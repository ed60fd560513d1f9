/*
 * Shows the overnight-allowed filter as a row inflated from a switch layout. Each holder keeps its
 * bound item and filter subscription. Binding disposes the old subscription, enables the row and
 * switch only when the filter is AVAILABLE, and copies the filter's isEnabled onto the switch on
 * every emission. A tap anywhere on the row toggles the filter through a MonkeySafeClickListener
 * set once per holder, so the switch only mirrors filter state. Recycling disposes the
 * subscription and drops the item.
 */
package cyvatix.flights.search.filters.presentation.overnight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.filters.base.Filter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import ru.bruimafia.officialtickets.R

class OvernightFilterDelegate :
  AbsListItemAdapterDelegate<FiltersListItem.OvernightFilterItem, FiltersListItem, OvernightFilterDelegate.ViewHolder>() {

  override fun isForViewType(
    item: FiltersListItem,
    items: MutableList<FiltersListItem>,
    position: Int
  ): Boolean = item is FiltersListItem.OvernightFilterItem

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
    ViewHolder(
      (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.view_filter_switch, parent, false)
    )

  override fun onBindViewHolder(
    item: FiltersListItem.OvernightFilterItem,
    holder: ViewHolder,
    payloads: MutableList<Any>
  ) {
    // Disposing first prevents the previous item's emissions from changing this row's switch after
    // rebinding.
    holder.disposable?.dispose()
    holder.data = null
    holder.data = item

    // Enabled state is read once per bind; later emissions update only the checked state.
    val isEnabled = item.filter.state == Filter.State.AVAILABLE
    holder.itemView.isEnabled = isEnabled
    holder.containerView.findViewById<SwitchCompat>(R.id.switcher).isEnabled = isEnabled

    // Results are observed on the main thread because the callback touches views.
    holder.disposable = item.filter.observe()
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { holder.containerView.findViewById<SwitchCompat>(R.id.switcher).isChecked = it.isEnabled },
        { Timber.e(it) }
      )
  }

  /**
   * Clearing data turns row taps into no-ops until the holder is bound again.
   */
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    if (holder is OvernightFilterDelegate.ViewHolder) {
      holder.disposable?.dispose()
      holder.data = null
    }
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * containerView is the same view as itemView.
     */
    val containerView: View = itemView
    var disposable: Disposable? = null
    var data: FiltersListItem.OvernightFilterItem? = null

    init {
      // The listener reads data at click time, so it always acts on whatever item is currently
      // bound.
      itemView.setOnClickListener(object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) {
          data?.filter?.toggle()
        }
      })
      // The title is the same for every row, so it is set once when the holder is created.
      containerView.findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).text =
        itemView.resources.getString(ru.cyvatix.core.R.string.filters_title_overnight_allowed)
    }
  }
}
