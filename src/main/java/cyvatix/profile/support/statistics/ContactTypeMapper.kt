/*
 * Turns support contacts into analytics labels, one per contact, in the same order: [EMAIL, VK]
 * gives ["email", "vk"].
 */
package cyvatix.profile.support.statistics

import io.reactivex.functions.Function
import ru.cyvatix.repositories.supportcontacts.model.SupportContact

object ContactTypeMapper : Function<List<SupportContact>, List<String>> {

    override fun apply(contacts: List<SupportContact>): List<String> {
        return contacts.map {
            // This when is the lambda's result, so every subtype needs a branch for it to compile.
            when (it) {
                is SupportContact.VK -> "vk"
                is SupportContact.FACEBOOK -> "facebook"
                is SupportContact.EMAIL -> "email"
            }
        }
    }
}
