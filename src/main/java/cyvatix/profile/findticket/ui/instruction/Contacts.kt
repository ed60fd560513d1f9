/*
 * Pairs an optional website contact with an optional list of other contacts.
 */
package cyvatix.profile.findticket.ui.instruction

import cyvatix.profile.findticket.domain.model.Contact

data class Contacts(
    val website: Contact.Website?,
    val other: List<Contact>?
)
