/*
 * Forwards each side menu click to the fragment's presenter, cast to BaseResultsPresenter. The
 * filter button opens the global filters through the presenter's router, and the other buttons
 * call presenter methods.
 */
package ru.cyvatix.screen.results.fragment

import cyvatix.flights.search.results.ui.view.sidemenu.ResultsSideMenu
import ru.cyvatix.screen.results.presenter.BaseResultsPresenter

class SideMenuClickListener(private val fragment: BaseResultsFragment<*>) : ResultsSideMenu.OnMenuClickListener {
    override fun onOpenFilterButtonClicked() {
        (fragment.presenter as BaseResultsPresenter).router.globalFiltersRouter.open()
    }

    override fun onShowPriceChartButtonClicked() {
        val presenter = fragment.presenter as BaseResultsPresenter
        // The price chart opens with the presenter's current direct-filter state passed along.
        presenter.showPriceChart(presenter.isDirectFilterEnabled())
    }

    override fun onSubscribeButtonClicked() {
        (fragment.presenter as BaseResultsPresenter).onSubscribeClicked()
    }

    override fun onResetFiltersButtonClicked() {
        (fragment.presenter as BaseResultsPresenter).onResetFiltersClicked()
    }
}
