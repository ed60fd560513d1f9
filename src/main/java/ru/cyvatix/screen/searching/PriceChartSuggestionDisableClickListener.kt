/*
 * Turns the price chart suggestion off and hides the suggestions without opening the chart, unlike
 * the suggestion's main click listener.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener

internal class PriceChartSuggestionDisableClickListener(
    private val fragment: SearchingFragment
) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.searchingInteractor.disablePriceChartSuggestion()
        presenter.view.dismissSuggestions()
    }

}
