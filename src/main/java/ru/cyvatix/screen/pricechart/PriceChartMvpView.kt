package ru.cyvatix.screen.pricechart

import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable
import ru.cyvatix.screen.pricechart.viewmodel.PriceChartViewAction
import ru.cyvatix.screen.pricechart.viewmodel.PricesViewModel
import ru.cyvatix.screen.pricechart.viewmodel.ScreenViewModel
import ru.cyvatix.screen.pricechart.viewmodel.SelectionViewModel

/**
 * The price chart: prices by date around the searched dates, the selected date, and what the
 * user does on it.
 */
interface PriceChartMvpView : MvpView {
    fun bindScreenView(model: ScreenViewModel)
    fun bindPricesView(model: PricesViewModel)
    fun bindSelectionView(model: SelectionViewModel)
    fun bindSearchError(e: Throwable)
    fun observeViewActions(): Observable<PriceChartViewAction>
}
