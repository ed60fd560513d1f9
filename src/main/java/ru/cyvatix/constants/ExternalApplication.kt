package ru.cyvatix.constants

/**
 * Apps of other companies the app hands the user to, by their package.
 */
enum class ExternalApplication(val packageId: String) {
    VKONTAKTE("com.vkontakte.android"),
    FACEBOOK_MESSENGER("com.facebook.orca"),
    FACEBOOK_MESSENGER_LITE("com.facebook.mlite")
}
