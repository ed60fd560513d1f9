package cyvatix.profile.findticket.data.service.model

/**
 * The kinds of partner contacts, matched by name against the response's priority codes.
 */
enum class ContactType {
    EMAIL,
    PHONES,
    CHAT,
    FEEDBACK,
    SOCIALS,
}
