/*
 * Renders the stop-over count filter as a row in a RecyclerView list built with adapter delegates.
 * Each holder pairs a newly built StopOversCountFilterView with its own
 * StopOversCountFilterPresenter. Binding stores the item in the presenter and subscribes to the
 * filter's observe() stream on the main thread. Each emission redraws the enabled state, slider
 * visibility, bounds, scale labels, subtitle, values and title from the presenter's current item.
 * That subscription lives in presenter.disposable and is disposed before every rebind and on
 * recycle, so a reused holder stops following the filter it showed before.
 */
package cyvatix.flights.search.filters.presentation.stopoversize

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.filters.base.Filter
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.library.view.Slider
import cyvatix.library.view.slider.adapter.TextScaleAdapter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.cyvatix.core.R
import timber.log.Timber

class StopOversCountFilterDelegate :
    AbsListItemAdapterDelegate<FiltersListItem.StopOversCountFilterItem, FiltersListItem, StopOversCountFilterDelegate.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean =
        item is FiltersListItem.StopOversCountFilterItem

    /**
     * The view fills the parent's width and wraps its content height. The presenter registers
     * itself as the view's listeners in its init block, so it is created once per holder and then
     * reused across binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        return StopOversCountFilterView(context)
            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
            .let { ViewHolder(it, StopOversCountFilterPresenter(it)) }
    }

    override fun onBindViewHolder(
        item: FiltersListItem.StopOversCountFilterItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder) {
            presenter.data = item
            // Dropping the previous subscription first stops an earlier filter's emissions from
            // redrawing this holder after it is bound to a new item. The first call disposes the
            // empty Disposable the presenter starts with, so it has no effect.
            presenter.disposable.dispose()
            presenter.disposable = item.filter
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Always render the currently bound item, not the emitted value
                        presenter.data?.filter
                            ?.let { filter ->

                                val filterAvailable = filter.state == Filter.State.AVAILABLE

                                // When the state is not AVAILABLE, the row is disabled and the
                                // slider hidden. The subtitle, values and title below are still
                                // updated.
                                presenter.view.isEnabled = filterAvailable
                                presenter.view.findViewById<Slider>(R.id.slider).isVisible = filterAvailable
                                presenter.view.setChanged(filter.isEnabled)

                                filter.initialParams
                                    ?.let { (start, endInclusive) ->
                                        presenter.view.setBoundary(start, endInclusive)
                                        presenter.view.setScaleAdapter(
                                            TextScaleAdapter(presenter.view.resources)
                                                .apply {
                                                    // Adds one labelled dot per whole stop count. For
                                                    // example, initial params 0..2 give dots 0, 1 and 2
                                                    // labelled "0", "1" and "2". If start exceeds
                                                    // endInclusive, the range is empty and no dots are
                                                    // added.
                                                    items = (start..endInclusive).map {
                                                        TextScaleAdapter.TextDot(
                                                            value = it.toFloat(),
                                                            text = it.toString()
                                                        )
                                                    }
                                                }
                                        )

                                        // The subtitle is chosen from the initial range, and the
                                        // single-count case is checked first. So 1..1 uses the
                                        // n-stops plural with 1 rather than the start == 1 text. A
                                        // range starting at 0 gets an empty subtitle. A start of 4
                                        // passes 3 to the more-than plural.
                                        val offersText = when {
                                            start == endInclusive -> presenter.res.getQuantityString(
                                                R.plurals.filter_num_stops_text_only_with_n_stops,
                                                endInclusive,
                                                endInclusive
                                            )
                                            start == 0 -> ""
                                            start == 1 -> presenter.res.getString(R.string.filter_num_stops_text_only_with_stops)
                                            start == 2 -> presenter.res.getString(R.string.filter_num_stops_text_only_more_than_two_stops)
                                            else -> presenter.res.getQuantityString(
                                                R.plurals.filter_num_stops_text_only_more_than_num_stops,
                                                start - 1,
                                                start - 1
                                            )
                                        }

                                        presenter.view.setSubtitle(offersText)
                                    }

                                filter.params
                                    ?.run {
                                        // The current params move both slider thumbs, but the
                                        // values text uses only the upper bound, so 0..1 shows the
                                        // up-to text for 1.
                                        presenter.view.setValue(start, endInclusive)
                                        presenter.setText(endInclusive)
                                        // The title switches to the short string only when the
                                        // upper bound is 0, meaning non-stop only.
                                        presenter.view.setTitle(
                                            if (endInclusive == 0) presenter.res.getString(R.string.filters_title_stopovers_count_short)
                                            else presenter.res.getString(R.string.filters_title_stopovers_count_full)
                                        )
                                    }
                            }
                    },
                    { Timber.e(it) }
                )
        }
    }

    /**
     * The safe cast turns holders of any other type into a no-op. It also stops redraws once the
     * row is recycled.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.presenter?.disposable?.dispose()
    }

    /**
     * Keeps the presenter so that bind and recycle can reach its data and disposable.
     */
    class ViewHolder(
        view: View,
        val presenter: StopOversCountFilterPresenter
    ) : RecyclerView.ViewHolder(view)
}
