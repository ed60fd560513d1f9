/*
 * Turns the hotels suggestion off through the searching interactor, then hides the suggestions,
 * without starting any search.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion

internal class HotelsSuggestionDisableClickListener(
    private val fragment: SearchingFragment,
    suggestion: WaitingSuggestion.Hotels
) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.searchingInteractor.disableHotelsSuggestion()
        presenter.view.dismissSuggestions()
    }

}
