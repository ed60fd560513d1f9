package ru.cyvatix.screen.supportcontacts

import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor

/**
 * contactsInteractor may be null; the mapper reads only mailComposer and stringProvider.
 */
class PresentationSupportContactsProvider(
    val contactsInteractor: SupportContactsInteractor?,
    val mailComposer: FeedbackEmailComposer,
    val stringProvider: StringProvider
)
