/*
 * Tells whether a submit is under two days old, measured against the date repository's now. For
 * example, a submit sent at 10:00 on day 1 stops counting at exactly 10:00 on day 3.
 */
package cyvatix.profile.domain

import cyvatix.profile.common.domain.ContactSupportModel
import io.reactivex.functions.Function

internal class RecentAppealCheck(
    private val lookup: LastContactSupportLookup
) : Function<ContactSupportModel, Boolean> {
    override fun apply(contactSupport: ContactSupportModel): Boolean {
        val localDateRepository = lookup.useCase.localDateRepository
        val timestamp = contactSupport.timestamp
        val expiry = timestamp.plusDays(2L)
        return localDateRepository.now() < expiry
    }
}
