/*
 * Carries nullable price-notification settings and the EMAIL/PUSH channel that actions name.
 */
package cyvatix.profile.home.settings.notification

data class NotificationSettingsViewState(
    val pricesNotifications: NotificationSettings?,
) {
    enum class NotificationType {
        EMAIL,
        PUSH
    }
}
