package ru.cyvatix.screen.searching

import ru.cyvatix.screen.supportcontacts.PresentationSupportContact

internal class AppRateDislikeClickListener(
    private val presenter: SearchingPresenter,
) : (List<PresentationSupportContact>) -> Unit {
    /**
     * Passes the given support contacts unchanged to the presenter's rateAppRouter.
     */
    override fun invoke(contacts: List<PresentationSupportContact>) {
        presenter.rateAppRouter.openSupportContacts(contacts)
    }
}
