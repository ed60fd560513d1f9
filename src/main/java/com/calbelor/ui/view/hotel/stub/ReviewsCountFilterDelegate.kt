/*
 * Adapter delegate for the reviews-count filter row. It matches the
 * FiltersItemModel.ReviewsCountFilter value by equality, and gives each inflated
 * ReviewsCountFilterView a newly built Dagger component created from the FiltersComponent handed
 * to this delegate.
 */
package com.calbelor.ui.view.hotel.stub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.reviewscount.DaggerReviewsCountFilterComponent
import com.calbelor.ui.screen.filters.reviewscount.ReviewsCountFilterView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import ru.cyvatix.core.R

internal class ReviewsCountFilterDelegate(
    private val filtersComponent: FiltersComponent
) : BaseAdapterDelegate() {

    override fun createView(parent: ViewGroup): View {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The cast requires the layout's root to be a ReviewsCountFilterView.
        val view = inflater.inflate(R.layout.hl_item_filter_reviews_count, parent, false)
            as ReviewsCountFilterView
        // A new component is built for every created view.
        view.component = DaggerReviewsCountFilterComponent.factory().create(filtersComponent)
        return view
    }

    override fun isForViewType(item: Any): Boolean = item == FiltersItemModel.ReviewsCountFilter
}
