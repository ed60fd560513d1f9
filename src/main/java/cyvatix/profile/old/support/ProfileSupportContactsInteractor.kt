/*
 * Combines the support contacts stream with the stored last-used contact (a code and a save time)
 * into a ProfileSupportModel. A stored contact counts as recent only for one hour after it was
 * saved. Once it expires, a check clears it from preferences. The same preference drives the
 * countdown until the contact buttons are active again.
 */
package cyvatix.profile.old.support

import cyvatix.common.preferences.AppPreferences
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor
import ru.cyvatix.repositories.supportcontacts.model.SupportContact

class ProfileSupportContactsInteractor(
    private val socialContactsInteractor: SupportContactsInteractor,
    val appPreferences: AppPreferences
) {

    /**
     * combineLatest emits only after both sources have emitted once, then emits again each time
     * either source emits.
     */
    fun requestModel(): Observable<ProfileSupportModel> =
        Observable
            .combineLatest(
                socialContactsInteractor.getSupportSocialContacts(),
                appPreferences.supportCallHistory.asObservable(),
                BiFunction<List<SupportContact>, Pair<String, Long>, ProfileSupportModel> { supportContacts, lastContact ->
                    ProfileSupportModel(
                        supportContacts = supportContacts,
                        recentUsedContactMethod = checkIsHistoryValid(lastContact)
                    )
                }
            )

    fun saveLastUsedSupportMethod(contactCode: String) {
        appPreferences.supportCallHistory.set(Pair(contactCode, System.currentTimeMillis()))
    }

    /**
     * Milliseconds left in the hour after the last save. For example, 20 minutes after a save this
     * returns 40 minutes (2,400,000 ms). It turns negative once the hour has passed.
     */
    fun getTimeUntilActivateButtons(): Long =
        appPreferences.supportCallHistory.get().second + BUTTONS_ACTIVATION_DELAY - System.currentTimeMillis()

    /**
     * Has a side effect: for an expired entry it removes the stored history. For example, a
     * contact saved 59 minutes ago returns its code, while one saved 61 minutes ago returns "" and
     * is cleared.
     */
    fun checkIsHistoryValid(lastContact: Pair<String, Long>): String =
        if (System.currentTimeMillis() - lastContact.second < BUTTONS_ACTIVATION_DELAY)
            lastContact.first
        else {
            appPreferences.supportCallHistory.remove()
            ""
        }

    companion object {
        /**
         * One hour, which is 3,600,000 ms.
         */
        val BUTTONS_ACTIVATION_DELAY: Long = TimeUnit.HOURS.toMillis(1)
    }
}
