/*
 * Price filter card view that shows the three adjustment messages as long toasts and builds its
 * own presenter. createPresenter pulls dependencies from the static component instances and wires
 * a PriceFilterCardInteractor into a PriceFilterCardPresenter. It then casts the result to the
 * presenter type the inherited PriceFilterView expects.
 */
package com.calbelor.ui.screen.search.list.card.price

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.price.PriceFilterContract
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter
import com.calbelor.ui.screen.filters.price.PriceFilterView
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardContract.View
import com.calbelor.utils.di.CoreUtilsComponent

class PriceFilterCardView(
    context: Context,
    attrs: AttributeSet
) : PriceFilterView(
    context,
    attrs
), View {

    /**
     * The toast is built on the application context, and the formatted price fills the string
     * resource's format argument.
     */
    override fun showFilterAdjustmentNoHotelsCheaperToast(price: String) {
        Toast.makeText(
            context.applicationContext,
            context.getString(ru.cyvatix.core.R.string.hl_filter_adjustment_no_hotels_cheaper, price),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Same as the cheaper toast but with the expensive string; here the price is the applied range
     * start.
     */
    override fun showFilterAdjustmentNoHotelsExpensiveToast(price: String) {
        Toast.makeText(
            context.applicationContext,
            context.getString(ru.cyvatix.core.R.string.hl_filter_adjustment_no_hotels_expensive, price),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Generic message without a price, used for every adjustment that matches neither end case.
     */
    override fun showFilterAdjustmentNoHotelsToast() {
        Toast.makeText(
            context.applicationContext,
            context.getString(ru.cyvatix.core.R.string.hl_filter_adjustment_no_hotels),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * UNCHECKED_CAST covers the generic cast of the returned presenter, which is typed on the card
     * View rather than PriceFilterContract.View.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun createPresenter(): PriceFilterPresenter<PriceFilterContract.View> {
        // Every component dependency must already be initialized, even those not used below.
        val applicationComponent = ApplicationComponent.instance
        val coreProfileApi = CoreProfileComponent.instance
        val coreUtilsApi = CoreUtilsComponent.instance
        val filtersAnalyticsApi = FiltersAnalyticsComponent.instance
        val coreFiltersApi = CoreFiltersComponent.instance
        val calbelorSdkApi = CalbelorSdkComponent.instance
        val searchAnalyticsComponent = SearchAnalyticsComponent.instance
        val coreSearchApi = CoreSearchComponent.instance

        // Both the interactor and the presenter get a priceFormatter from coreSearchApi. The
        // presenter also reads its currency from calbelorSdkApi's searchPreferences during this
        // construction.
        return PriceFilterCardPresenter(
            interactor = PriceFilterCardInteractor(
                searchRepository = calbelorSdkApi.searchRepository(),
                filtersRepository = coreFiltersApi.filtersRepository(),
                priceFormatter = coreSearchApi.priceFormatter(),
                currencySignFormatter = coreSearchApi.currencySignFormatter(),
                profilePreferences = coreProfileApi.profilePreferences()
            ),
            rxSchedulers = coreUtilsApi.rxSchedulers(),
            priceFormatter = coreSearchApi.priceFormatter(),
            searchPreferences = calbelorSdkApi.searchPreferences(),
            analyticsInteractor = filtersAnalyticsApi
                .filtersAnalyticsInteractor()
        ) as PriceFilterPresenter<PriceFilterContract.View>
    }
}
