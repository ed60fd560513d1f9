package cyvatix.profile.home.settings.notification

/**
 * Whether price change notifications come by e-mail and by push.
 */
data class NotificationSettings(
    val email: Boolean,
    val push: Boolean,
)
