/*
 * Does the same two steps as the disable listener: it turns the hotels suggestion off in the
 * searching interactor and hides the suggestions.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion

internal class HotelsSuggestionDismissClickListener(
    private val fragment: SearchingFragment,
    suggestion: WaitingSuggestion.Hotels
) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.searchingInteractor.disableHotelsSuggestion()
        presenter.view.dismissSuggestions()
    }

}
