package ru.cyvatix.repositories.supportcontacts.model

/**
 * A way to reach support: by email, or in a social network by a link. [code] names the kind
 * ("email", "vk", "facebook"), as the recently used contact is stored.
 */
sealed class SupportContact(val code: String) {

    object EMAIL : SupportContact("email")

    /**
     * A contact opened by its link.
     */
    sealed class Linkable(open val url: String, code: String) : SupportContact(code)

    data class VK(override val url: String) : Linkable(url, "vk")

    data class FACEBOOK(override val url: String) : Linkable(url, "facebook")
}
