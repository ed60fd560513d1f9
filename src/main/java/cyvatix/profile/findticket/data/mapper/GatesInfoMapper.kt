/*
 * Converts a partners-info response into domain gate items, one for each partner, in response
 * order. Each partner's flags are copied across unchanged, and its native name and order-number
 * field codes are filtered. Its contacts are built into an ordered list: a website entry comes
 * first, then entries for each priority code in the order the priority list gives. Social codes
 * from phones and social links go through a private ordinal-based mapping, and any entry that
 * matches nothing is dropped rather than raising an error.
 */
package cyvatix.profile.findticket.data.mapper

import cyvatix.profile.findticket.data.service.model.ContactType
import cyvatix.profile.findticket.data.service.model.Partner
import cyvatix.profile.findticket.data.service.model.PartnersInfoResponse
import cyvatix.profile.findticket.data.service.model.SocialCode
import cyvatix.profile.findticket.domain.model.GateInfoItem
import cyvatix.profile.findticket.domain.model.InstructionText
import cyvatix.profile.findticket.domain.model.OrderNumberField
import cyvatix.profile.findticket.domain.model.SocialNetworkCode
import java.util.Locale

object GatesInfoMapper {

    /**
     * Keeps the partner order from the response, and an empty partner list gives an empty result.
     */
    fun GateInfoItems(response: PartnersInfoResponse): List<GateInfoItem> {
        return response.partners.map(::GateInfoItem)
    }

    fun GateInfoItem(partner: Partner): GateInfoItem {
        val name: String = partner.name
        // nativeNames holds the matching string only when it is non-null and differs from the
        // name, so it has zero or one element. Field codes are uppercased with the default locale
        // and matched to OrderNumberField names. Unknown codes are skipped, and an empty or
        // all-unknown list becomes null. instructionText stays null when the partner has no
        // instruction.
        return GateInfoItem(
            id = partner.id,
            iconUrl = partner.iconUrl,
            name = name,
            nativeNames = listOfNotNull(partner.matchingString?.takeIf { name != it }),
            orderNumberFields = partner.orderNumberFields?.mapNotNull { fieldCode ->
                OrderNumberField.values().firstOrNull { it.name == fieldCode.uppercase(Locale.getDefault()) }
            }?.takeIf { it.isNotEmpty() },
            isEmailMistakeCritical = partner.isEmailMistakeCritical,
            hasAccountFeature = partner.hasAccountFeature,
            isAccountRequired = partner.isAccountRequired,
            userHasAllData = partner.userHasAllData,
            isAssisted = partner.isAssisted,
            additionalDataRequired = partner.additionalDataRequired,
            isEtraveliPartner = partner.isEtraveliPartner,
            contacts = partner.contacts.run {
                // The website entry is added first, before any priority code is processed, and
                // takes the website value as given.
                buildList {
                    add(
                        cyvatix.profile.findticket.domain.model.Contact.Website(
                            url = website,
                        )
                    )
                    // Priority codes are uppercased with the root locale before matching
                    // ContactType names.
                    priority.forEach { priorityCode ->
                        when (ContactType.values().firstOrNull { it.name == priorityCode.uppercase(Locale.ROOT) }) {
                            // A null email adds nothing for this priority code.
                            ContactType.EMAIL -> {
                                email?.let { cyvatix.profile.findticket.domain.model.Contact.Email(it) }?.run(::add)
                            }
                            ContactType.PHONES -> {
                                // Each phone becomes its own entry. Messengers keep only socials
                                // that map to a known code, and stay null when the phone has no
                                // socials.
                                phones?.forEach { phone ->
                                    add(
                                        cyvatix.profile.findticket.domain.model.Contact.Phone(
                                            number = phone.number,
                                            isSocialNumber = phone.isSocialNumber,
                                            note = phone.note,
                                            messengers = phone.socials?.mapNotNull { social ->
                                                social.toSocialNetworkCode()
                                            },
                                        )
                                    )
                                }
                            }
                            ContactType.CHAT -> {
                                // Chat and feedback each add at most one entry, built from the
                                // link and the note.
                                chat
                                    ?.let { cyvatix.profile.findticket.domain.model.Contact.Chat(url = it.link, note = it.note) }
                                    ?.run(::add)
                            }
                            ContactType.FEEDBACK -> {
                                feedback
                                    ?.let { cyvatix.profile.findticket.domain.model.Contact.Feedback(url = it.link, note = it.note) }
                                    ?.run(::add)
                            }
                            ContactType.SOCIALS -> {
                                // All social links are grouped into a single Socials entry, and
                                // links with unmapped codes are dropped. The group is still added
                                // when that leaves it empty, as long as socials itself is
                                // non-null.
                                socials
                                    ?.mapNotNull { social ->
                                        social.code.toSocialNetworkCode()?.let { code ->
                                            cyvatix.profile.findticket.domain.model.Contact.Social(
                                                code = code,
                                                url = social.link,
                                            )
                                        }
                                    }
                                    ?.run { cyvatix.profile.findticket.domain.model.Contact.Socials(socials = this) }
                                    ?.run(::add)
                            }
                            // Priority codes that match no ContactType are ignored. A repeated
                            // code adds its entries again, so EMAIL listed twice gives two email
                            // entries.
                            null -> {}
                        }
                    }
                }
            },
            instructionText = partner
                .instruction
                ?.map { instructionItem ->
                    InstructionText(
                        text = instructionItem.text,
                        bullets = instructionItem.subList,
                    )
                },
        )
    }

    // Maps by declaration order of SocialCode; unknown codes are dropped.
    private fun SocialCode.toSocialNetworkCode(): SocialNetworkCode? = when (ordinal) {
        // Because the match is on declaration position, reordering the SocialCode entries changes
        // which network each code maps to. Any ordinal past 6 gives null.
        0 -> SocialNetworkCode.VK
        1 -> SocialNetworkCode.FACEBOOK
        2 -> SocialNetworkCode.TELEGRAM
        3 -> SocialNetworkCode.OK
        4 -> SocialNetworkCode.VIBER
        5 -> SocialNetworkCode.INSTAGRAM
        6 -> SocialNetworkCode.WHATSAPP
        else -> null
    }
}
