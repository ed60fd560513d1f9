package cyvatix.profile.findticket.data.service.model

/**
 * A messenger or social network of a partner's contacts, by its code in the partners response.
 * UNKNOWN stands for a code not listed here. The order is the order of SocialNetworkCode.
 */
enum class SocialCode(val stringCode: String) {
    VK("vk"),
    FACEBOOK("facebook"),
    TELEGRAM("telegram"),
    OK("ok"),
    VIBER("viber"),
    INSTAGRAM("instagram"),
    WHATSAPP("whatsapp"),
    UNKNOWN("unknown"),
}
