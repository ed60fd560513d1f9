package cyvatix.profile.findticket.domain.model

/**
 * Sealed, so exhaustive `when` over Contact breaks when a subtype is added.
 */
sealed class Contact {
    data class Email(val email: String?) : Contact()
    data class Website(val link: String) : Contact()
    data class Socials(val socials: List<Social>?) : Contact()
    data class Phone(
        val number: String,
        val isSocialNumber: Boolean,
        val note: String?,
        val socialNetworks: List<SocialNetworkCode>?
    ) : Contact()
    data class Chat(val link: String, val note: String?) : Contact()
    data class Feedback(val link: String, val note: String?) : Contact()
    /**
     * A Contact itself, and also listed inside Socials.
     */
    data class Social(val type: SocialNetworkCode?, val link: String) : Contact()
}
