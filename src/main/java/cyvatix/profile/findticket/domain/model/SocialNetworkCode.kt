package cyvatix.profile.findticket.domain.model

/**
 * A social network or messenger a partner can be reached through. Code elsewhere maps these by
 * position, so the order is fixed.
 */
enum class SocialNetworkCode {
    VK,
    FACEBOOK,
    TELEGRAM,
    OK,
    VIBER,
    INSTAGRAM,
    WHATSAPP,
}
