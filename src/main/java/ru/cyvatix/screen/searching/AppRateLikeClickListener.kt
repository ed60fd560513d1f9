/*
 * Handles the like button of the app-rate suggestion: it opens the store page through the rate-app
 * router, hides the suggestions and records a LIKE interaction.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionInteractor

internal class AppRateLikeClickListener(private val fragment: SearchingFragment) :
    MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.rateAppRouter.openGooglePlay()
        presenter.view.dismissSuggestions()
        presenter.appRateSuggestionInteractor.interact(AppRateSuggestionInteractor.InteractionType.LIKE)
    }
}
