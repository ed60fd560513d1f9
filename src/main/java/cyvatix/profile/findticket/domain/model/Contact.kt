package cyvatix.profile.findticket.domain.model

/**
 * Sealed, so exhaustive `when` over Contact breaks when a subtype is added.
 */
sealed class Contact {
    data class Email(val email: String?) : Contact()
    data class Website(val link: String) : Contact() {
        companion object {
            /** The website in the form the gates mapper builds it. */
            operator fun invoke(url: String) = Website(link = url)
        }
    }
    data class Socials(val socials: List<Social>?) : Contact()
    data class Phone(
        val number: String,
        val isSocialNumber: Boolean,
        val note: String?,
        val socialNetworks: List<SocialNetworkCode>?
    ) : Contact() {
        companion object {
            /** The phone in the form the gates mapper builds it: [messengers] are its networks. */
            operator fun invoke(number: String, isSocialNumber: Boolean, note: String?, messengers: List<SocialNetworkCode>?) =
                Phone(number = number, isSocialNumber = isSocialNumber, note = note, socialNetworks = messengers)
        }
    }
    data class Chat(val link: String, val note: String?) : Contact() {
        companion object {
            /** The chat in the form the gates mapper builds it. */
            operator fun invoke(url: String, note: String?) = Chat(link = url, note = note)
        }
    }
    data class Feedback(val link: String, val note: String?) : Contact() {
        companion object {
            /** The feedback form in the form the gates mapper builds it. */
            operator fun invoke(url: String, note: String?) = Feedback(link = url, note = note)
        }
    }
    /**
     * A Contact itself, and also listed inside Socials.
     */
    data class Social(val type: SocialNetworkCode?, val link: String) : Contact() {
        companion object {
            /** The network's link in the form the gates mapper builds it. */
            operator fun invoke(code: SocialNetworkCode?, url: String) = Social(type = code, link = url)
        }
    }
}
