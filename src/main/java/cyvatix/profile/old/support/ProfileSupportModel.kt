/*
 * Holds the support contacts and the code of the recent contact method; the code is empty when
 * there is none.
 */
package cyvatix.profile.old.support

import ru.cyvatix.repositories.supportcontacts.model.SupportContact

class ProfileSupportModel(
    val recentUsedContactMethod: String = "",
    val supportContacts: List<SupportContact> = emptyList()
)
