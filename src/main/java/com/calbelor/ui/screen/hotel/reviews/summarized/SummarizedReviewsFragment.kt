/*
 * Shows the summarized reviews list. Its component is read through a delegate that outlives
 * configuration changes, and the presenter comes from that component. takeSnapshot and
 * restoreStateFromSnapshot pass that same component on to the recreated fragment. bindTo puts the
 * model's items into a delegation adapter with header, visitors and highlight delegates. On a
 * fresh screen it also scrolls to the initial position.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.summarized.item.header.SummarizedReviewsHeaderDelegate
import com.calbelor.ui.screen.hotel.reviews.summarized.item.review.SummarizedReviewsItemDelegate
import com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors.SummarizedReviewsVisitorsDelegate
import ru.cyvatix.core.R

/**
 * The summarized reviews tab. The component outlives configuration changes; initialComponent must
 * be set before the fragment is added.
 */
class SummarizedReviewsFragment : BaseMvpFragment(), SummarizedReviewsView {

    lateinit var initialComponent: SummarizedReviewsComponent

    /**
     * The lambda defers reading initialComponent. It may therefore be assigned after construction,
     * as long as that happens before component is first read.
     */
    private val nonConfigurationInstanceDelegate = nonConfigurationInstance { initialComponent }

    val component: SummarizedReviewsComponent
        get() = nonConfigurationInstanceDelegate.value

    private val itemsAdapter = ListDelegationAdapter<List<SummarizedReviewsModel.Item>>(
        SummarizedReviewsHeaderDelegate(),
        SummarizedReviewsVisitorsDelegate(),
        SummarizedReviewsItemDelegate(),
    )

    /**
     * This reads component, so initialComponent or a restored snapshot must be in place when the
     * presenter is created.
     */
    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_reviews_summarized

    override fun takeSnapshot(): Any = component

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // The snapshot is what takeSnapshot returned, the component itself. Anything else would
        // throw ClassCastException here.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as SummarizedReviewsComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.summarizedReviewsList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = itemsAdapter
    }

    override fun bindTo(model: SummarizedReviewsModel) {
        itemsAdapter.items = model.items
        // Every row is redrawn; the adapter does no diffing.
        itemsAdapter.notifyDataSetChanged()
        // A restored screen keeps its scroll position.
        if (!hasInitialSnapshot()) {
            // With no view at bind time, the scroll is skipped.
            view?.findViewById<RecyclerView>(R.id.summarizedReviewsList)?.scrollToPosition(model.initialPosition)
        }
    }
}
