/*
 * Rating filter view for the search results card. It builds its own presenter from singleton
 * dependency components and shows a long toast when the interactor lowers the requested rating.
 * createPresenter wires together the card interactor, the filter analytics and the schedulers, and
 * the presenter then calls back into showFilterAdjustmentNoHotelsWithHigherRatingToast.
 */
package com.calbelor.ui.screen.search.list.card.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.rating.RatingFilterContract
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter
import com.calbelor.ui.screen.filters.rating.RatingFilterView
import com.calbelor.utils.di.CoreUtilsComponent
import ru.cyvatix.core.R

class RatingFilterCardView(
    context: Context,
    attrs: AttributeSet
) : RatingFilterCardContract.View, RatingFilterView(context, attrs) {

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): RatingFilterPresenter<in RatingFilterContract.View> {
        val coreUtilsApi = CoreUtilsComponent.instance
        val filtersAnalyticsApi = FiltersAnalyticsComponent.instance
        val coreFiltersApi = CoreFiltersComponent.instance
        val calbelorSdkApi = CalbelorSdkComponent.instance
        // Search analytics must already be initialized, although the presenter does not use it
        SearchAnalyticsComponent.instance
        // The card presenter is cast to the base presenter type that the parent view expects, and
        // the unchecked warning is suppressed above.
        return RatingFilterCardPresenter(
            interactor = RatingFilterCardInteractor(
                repository = calbelorSdkApi.searchRepository(),
                filtersRepository = coreFiltersApi.filtersRepository(),
                filters = checkNotNull(coreFiltersApi.filtersRepository().filters)
            ),
            analyticsInteractor = filtersAnalyticsApi.filtersAnalyticsInteractor(),
            rxSchedulers = coreUtilsApi.rxSchedulers()
        ) as RatingFilterPresenter<in RatingFilterContract.View>
    }

    override fun showFilterAdjustmentNoHotelsWithHigherRatingToast(rating: Int) {
        val context = context
        // The toast uses the application context, with the rating formatted by the inherited
        // formatRating.
        Toast.makeText(
            context.applicationContext,
            context.getString(
                R.string.hl_filter_adjustment_no_hotels_with_higher_rating,
                formatRating(rating)
            ),
            Toast.LENGTH_LONG
        ).show()
    }
}
