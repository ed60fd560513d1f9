/*
 * Routes results side menu buttons to the searching presenter: price chart and subscribe are
 * forwarded, while the filter and reset-filter buttons do nothing here.
 */
package ru.cyvatix.screen.searching

import cyvatix.flights.search.results.ui.view.sidemenu.ResultsSideMenu

internal class SideMenuClickListener(private val fragment: SearchingFragment) :
    ResultsSideMenu.OnMenuClickListener {
    override fun onOpenFilterButtonClicked() {}
    override fun onResetFiltersButtonClicked() {}
    override fun onShowPriceChartButtonClicked() {
        (fragment.presenter as SearchingPresenter).showPriceChart()
    }

    override fun onSubscribeButtonClicked() {
        (fragment.presenter as SearchingPresenter).onSubscribeClicked()
    }
}
