package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionInteractor
import ru.cyvatix.screen.supportcontacts.PresentationSupportContact
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsMapper

internal class AppRateDislikeClickListener(private val fragment: SearchingFragment) :
    MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.view.dismissSuggestions()
        presenter.appRateSuggestionInteractor.interact(AppRateSuggestionInteractor.InteractionType.DISLIKE)
        val supportContactsProvider = presenter.supportContactsProvider
        // lastElement waits for the contacts stream to complete and uses its final value; an empty
        // stream opens no support contacts.
        // Without a contacts interactor no support contacts open.
        val disposable = supportContactsProvider.contactsInteractor?.getSupportSocialContacts()
            ?.lastElement()
            ?.map(PresentationSupportContactsMapper(supportContactsProvider))
            ?.subscribeBy { contacts: List<PresentationSupportContact> ->
                // Passes the given support contacts unchanged to the presenter's rateAppRouter.
                presenter.rateAppRouter.openSupportContacts(contacts)
            }
        // Disposed together with the presenter's other subscriptions.
        disposable?.addTo(presenter.disposables)
    }
}
