package ru.cyvatix.screen.profile

import ru.cyvatix.screen.supportcontacts.PresentationSupportContact

/**
 * Where the rate-the-app prompt leads: the store page when the user likes the app, the support
 * contacts when not.
 */
interface RateAppRouter {

    fun openGooglePlay()

    fun openSupportContacts(recentSupportContacts: List<PresentationSupportContact>)
}
