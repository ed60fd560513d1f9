/*
 * Renders a DirectTicketsViewModel from the mixed search-results list as a DirectTicketsView card
 * that holds its own nested RecyclerView. Wiring that stays the same for a card (click listener,
 * title shimmer animator, view pool) is done once, when a ViewHolder is created. Each bind then
 * installs a fresh ItemsAdapter and LinearLayoutManager for the item's entries and sets the expand
 * button and divider from the item's expand state. One RecycledViewPool per delegate instance is
 * shared by every card's nested list and by the schedule delegate, so row views can be reused
 * across cards.
 */
package cyvatix.flights.search.directtickets.delegates

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.onSafeClick
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import cyvatix.flights.search.directtickets.DirectTicketsView
import cyvatix.flights.search.directtickets.DirectTicketsViewModel
import cyvatix.flights.search.directtickets.adapters.ItemsAdapter
import cyvatix.flights.search.directtickets.listener.OnDirectTicketsItemClickListener
import cyvatix.flights.search.results.baseitem.ResultItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.core.R as CoreR
import ru.bruimafia.officialtickets.R

class DirectTicketsDelegate(
    private val listener: OnDirectTicketsItemClickListener,
    private val placeholderAnimator: ValueAnimator
) : AbsListItemAdapterDelegate<DirectTicketsViewModel, ResultItem, DirectTicketsDelegate.ViewHolder>() {

    //lazy - ленивая инициализация. Работает с любой ссылкой для чтения
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Claims only the DirectTicketsViewModel entries of the ResultItem list; the base class then
     * casts them to that type for onBindViewHolder.
     */
    override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int) = item is DirectTicketsViewModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(
            layoutInflater.inflate(R.layout.item_direct_tickets, parent, false),
            listener,
            recycledViewPool,
            placeholderAnimator
        )
    }

    override fun onBindViewHolder(item: DirectTicketsViewModel, holder: ViewHolder, payloads: MutableList<Any>) {
        with(holder.containerView) {
            with(findViewById<DirectTicketsView>(R.id.directTickets)) {

                // A new ItemsAdapter is built on every bind. The bound reference
                // item::shouldBeRoundedBottom ties the corner check to this item, so a recycled
                // card never consults a previously bound item.
                findViewById<RecyclerView>(R.id.suggestionItemsRecycler).adapter = ItemsAdapter(
                    listener,
                    shouldRoundBottomCorners = item::shouldBeRoundedBottom,
                    recycledViewPool
                ).apply {
                    items = item.items
                }

                // Setting initialPrefetchItemCount to the entry count lets the nested list prepare
                // its rows when the outer list prefetches this card. With 3 entries, up to 3 rows
                // are prepared ahead.
                findViewById<RecyclerView>(R.id.suggestionItemsRecycler).layoutManager = LinearLayoutManager(this.context).apply {
                    initialPrefetchItemCount = item.items.size
                }

                // Set on every bind together with the new layout manager, which keeps the nested
                // list on the shared pool.
                findViewById<RecyclerView>(R.id.suggestionItemsRecycler).setRecycledViewPool(recycledViewPool)

                // Only the label is chosen here: EXPANDED shows the hide text and COLLAPSED shows
                // the show-all text.
                when (item.expandButtonState) {
                    DirectTicketsViewModel.ExpandButtonState.EXPANDED ->
                        findViewById<TextView>(R.id.expandButton).setText(CoreR.string.direct_tickets_hide)

                    DirectTicketsViewModel.ExpandButtonState.COLLAPSED ->
                        findViewById<TextView>(R.id.expandButton).setText(CoreR.string.direct_tickets_show_all)

                    DirectTicketsViewModel.ExpandButtonState.HIDDEN -> {
                    } //actually not used because view is gone
                }
                // The button and the divider follow one rule: both are shown for EXPANDED or
                // COLLAPSED and both are gone for HIDDEN. That is why the HIDDEN branch above sets
                // no text.
                findViewById<TextView>(R.id.expandButton).isVisible = item.expandButtonState != DirectTicketsViewModel.ExpandButtonState.HIDDEN
                findViewById<TextView>(R.id.expandButton).onSafeClick { onExpandButtonClicked() }
                findViewById<View>(CoreR.id.divider).isGone = item.expandButtonState == DirectTicketsViewModel.ExpandButtonState.HIDDEN
            }
        }
    }

    class ViewHolder(
        val containerView: View,
        listener: OnDirectTicketsItemClickListener,
        recycledViewPool: RecyclerView.RecycledViewPool,
        placeholderAnimator: ValueAnimator
    ) : RecyclerView.ViewHolder(containerView) {
        /**
         * Runs once per holder. The listener, the title ShimmerLayout's animator and the pool are
         * attached here rather than on each bind, and every holder receives the same animator
         * instance.
         */
        init {
            containerView.findViewById<DirectTicketsView>(R.id.directTickets).apply {
                this.listener = listener
                findViewById<ShimmerLayout>(R.id.titleShimmerLayout).setValueAnimator(placeholderAnimator)
                this.recycledViewPool = recycledViewPool
            }
        }
    }

}
