/*
 * Builds the support screen's analytics events. generateParams adds the user id and fixed source
 * and service values to any caller map. trackContactClick reports a chosen contact.
 * startTrackingContacts reports which contact networks were shown, passing each list through
 * ContactTypeMapper and then ContactShownTracker.
 */
package cyvatix.profile.support.statistics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.profile.home.support.ContactModel
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor
import io.reactivex.Observable
import java.util.Locale

class SupportStatistics(
    val profileStorage: ProfileStorage,
    val statisticsTracker: StatisticsTracker,
    val supportContactsInteractor: SupportContactsInteractor,
) {

    fun generateParams(customParams: Map<String, Any?>): Map<StatisticsParam, Any?> {
        // Right-hand entries win on duplicate keys, so caller values under these three names are
        // replaced, and an empty user id becomes null. For example, {"network"} yields four
        // CustomParam keys.
        return (customParams + mapOf(
            "guestia_id" to profileStorage.getUserId().takeIf { it.isNotEmpty() },
            "source" to "profile",
            "service" to "usercom"
        )).mapKeys {
            StatisticsParam.CustomParam(it.key)
        }
    }

    fun trackContactClick(contactModel: ContactModel) {
        // Locale.ROOT keeps the lowercased type name the same on every device locale.
        statisticsTracker.trackEvent(
            event = StatisticsEvent.ContactSupportApplied,
            parametersMap = generateParams(mapOf("contact_type" to contactModel.type.name.lowercase(Locale.ROOT))),
        )
    }

    /**
     * Load errors become an empty list, so the shown event still fires, with no networks. The
     * event is sent for each list while the caller stays subscribed.
     */
    fun startTrackingContacts(): Observable<List<String>> =
        supportContactsInteractor
            .getSupportSocialContacts()
            .map(ContactTypeMapper)
            .onErrorReturnItem(listOf())
            .doOnNext(ContactShownTracker(this))
}
