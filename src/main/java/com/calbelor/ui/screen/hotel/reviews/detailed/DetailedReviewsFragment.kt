/*
 * Shows detailed reviews in a RecyclerView whose delegate-based adapter is refreshed from each
 * view model by diffing against the previous item list. Actions from list rows go into one relay,
 * which the presenter reads through screenActions. The component that creates the presenter is
 * handed out as a snapshot and restored into the delegate, so it can outlive view recreation. On
 * wide screens the list is centred by padding it once it has been measured.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cyvatix.common.ui.util.nonConfigurationInstance

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.feature.profile.account.AccountInfoItemDelegates
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel
import com.calbelor.ui.screen.hotel.reviews.detailed.item.DetailedReviewsAdapterDelegates
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.hl_fragment_reviews_detailed.*

import ru.cyvatix.core.R

import timber.log.Timber

class DetailedReviewsFragment :
    BaseMvpFragment(),
    DetailedReviewsView {

    override fun getLayoutId(): Int = R.layout.hl_fragment_reviews_detailed

    lateinit var initialComponent: DetailedReviewsComponent

    /**
     * The lambda reads initialComponent, so that lateinit field must be assigned before the
     * delegate first evaluates it. Otherwise the read throws.
     */
    private val nonConfigurationInstanceDelegate = nonConfigurationInstance { initialComponent }
    private val componentDelegate: Lazy<DetailedReviewsComponent> = nonConfigurationInstanceDelegate

    val component: DetailedReviewsComponent
        get() = componentDelegate.value

    override fun createPresenter() = component.presenter()

    override fun takeSnapshot(): DetailedReviewsComponent = component

    /**
     * The snapshot is cast unchecked, so only a DetailedReviewsComponent, such as the one
     * takeSnapshot returns, may be passed here.
     */
    override fun restoreStateFromSnapshot(snapshot: Any) {
        nonConfigurationInstanceDelegate.forcedValue = snapshot as DetailedReviewsComponent
    }

    /**
     * A PublishRelay never completes or errors, and it delivers only the actions accepted after a
     * subscriber has subscribed.
     */
    private val screenActionsStream = PublishRelay.create<ScreenAction>()
    override fun screenActions(): Observable<ScreenAction> = screenActionsStream

    /**
     * The adapter gives screenActionsStream to its delegates, so actions raised in list rows come
     * out through screenActions.
     */
    private val reviewsAdapter = ItemsAdapter(screenActionsStream)

    override fun bindTo(model: ViewModel) {
        // Items are updated before any scroll, so the target position already exists in the
        // adapter.
        reviewsAdapter.updateItems(model.items)
        // The scroll to model.initialPosition happens only when hasInitialSnapshot returns false.
        if (!hasInitialSnapshot()) {
            detailedReviewsList.scrollToPosition(model.initialPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detailedReviewsList.layoutManager = LinearLayoutManager(context)
        detailedReviewsList.adapter = reviewsAdapter

        keepUntilDestroy(
            detailedReviewsList
                .afterMeasured()
                .subscribeBy(onError = Timber::w) {
                    val maxWidth =
                        resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
                    // A list no wider than the wide-screen content width keeps its existing
                    // padding.
                    if (detailedReviewsList.width <= maxWidth) return@subscribeBy
                    // For example, a width of 1200 px and a maxWidth of 800 px give 200 px on each
                    // side, which leaves an 800 px content column. Top and bottom padding are kept
                    // as they are.
                    val halfHorizontalPadding = (detailedReviewsList.width - maxWidth) / 2
                    detailedReviewsList.setPaddingRelative(
                        halfHorizontalPadding,
                        detailedReviewsList.paddingTop,
                        halfHorizontalPadding,
                        detailedReviewsList.paddingBottom
                    )
                }
        )
    }

    private class ItemsAdapter(
        relay: PublishRelay<ScreenAction>
    ) : ListDelegationAdapter<List<Any>>() {

        init {
            delegatesManager.run {
                addDelegate(DetailedReviewsAdapterDelegates.HeaderDelegate())
                addDelegate(DetailedReviewsAdapterDelegates.GateSelectorDelegate(relay))
                addDelegate(DetailedReviewsAdapterDelegates.ItemDelegate(relay))
                addDelegate(DetailedReviewsAdapterDelegates.TrustedGateDelegate())
                addDelegate(DetailedReviewsAdapterDelegates.FooterDelegate(relay))
            }
            items = emptyList()
            // Stable ids come from getItemId, so items that are equal, or merely share a hashCode,
            // get the same id.
            setHasStableIds(true)
        }

        // Replaces the items and dispatches the calculated difference to the adapter
        fun updateItems(newItems: List<Any>) {
            // The previous list is captured before items is replaced, so the callback can compare
            // the old and new lists.
            val oldItems = items
            items = newItems
            val newList = items
            // The diff is computed on the calling thread. dispatchUpdatesTo then sends the
            // fine-grained notify calls after items already holds the new list.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = newList.size

                // Both checks use equals, so an item whose data changed counts as a removal plus
                // an insertion, not an in-place change.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldItems[oldItemPosition] == newList[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldItems[oldItemPosition] == newList[newItemPosition]
            }).dispatchUpdatesTo(this)
        }

        /**
         * Ids are the item's hashCode widened to Long, or 0 when the item list is null.
         */
        override fun getItemId(position: Int): Long = items?.get(position)?.hashCode()
            ?.toLong() ?: 0L
    }
}
