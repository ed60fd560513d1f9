/*
 * On a tap, turns the price chart suggestion off, asks the presenter to show the price chart, then
 * hides the suggestions.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener

internal class PriceChartSuggestionClickListener(
    private val fragment: SearchingFragment
) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.searchingInteractor.disablePriceChartSuggestion()
        presenter.showPriceChart()
        presenter.view.dismissSuggestions()
    }

}
