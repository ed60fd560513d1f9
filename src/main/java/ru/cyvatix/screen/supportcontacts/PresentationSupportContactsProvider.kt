package ru.cyvatix.screen.supportcontacts

import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Single
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor

/**
 * contactsInteractor may be null; the mapper reads only mailComposer and stringProvider.
 */
class PresentationSupportContactsProvider(
    val contactsInteractor: SupportContactsInteractor?,
    val mailComposer: FeedbackEmailComposer,
    val stringProvider: StringProvider
) {

    /**
     * The support contacts available now, as the dialogs show them (email first); empty without
     * a contacts interactor.
     */
    fun getContacts(): Single<List<PresentationSupportContact>> =
        contactsInteractor
            ?.getSupportSocialContacts()
            ?.firstOrError()
            ?.map(PresentationSupportContactsMapper(this))
            ?: Single.just(emptyList())
}
