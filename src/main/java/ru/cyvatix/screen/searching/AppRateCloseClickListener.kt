/*
 * Handles the close button of the app-rate suggestion: it hides the suggestions first, then
 * reports a CLOSE interaction to the app-rate suggestion interactor.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionInteractor

internal class AppRateCloseClickListener(private val fragment: SearchingFragment) :
    MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.view.dismissSuggestions()
        // Because hiding runs first, the card is already gone if recording the interaction throws.
        presenter.appRateSuggestionInteractor.interact(AppRateSuggestionInteractor.InteractionType.CLOSE)
    }
}
