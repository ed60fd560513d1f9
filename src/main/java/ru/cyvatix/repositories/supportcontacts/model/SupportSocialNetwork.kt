/*
 * Pairs a support social network's URL with fixed metadata: a short code and the set of app
 * package ids, taken from ExternalApplication, that belong to that network.
 */
package ru.cyvatix.repositories.supportcontacts.model

import ru.cyvatix.constants.ExternalApplication

data class SupportSocialNetwork(
    val metadata: Metadata,
    val url: String
) {

    enum class Metadata(
        val code: String,
        val appPackages: Set<String>
    ) {
        VK(
            code = "vk",
            appPackages = setOf(
                ExternalApplication.VKONTAKTE.packageId
            )
        ),
        /**
         * Facebook lists two packages, the Messenger app and its Lite variant, while VK lists one.
         */
        FACEBOOK(
            code = "facebook",
            appPackages = setOf(
                ExternalApplication.FACEBOOK_MESSENGER.packageId,
                ExternalApplication.FACEBOOK_MESSENGER_LITE.packageId
            )
        )
    }
}
