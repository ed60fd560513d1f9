/*
 * Action sent when a price-notification switch flips, naming the channel and its new checked
 * value.
 */
package cyvatix.profile.home.settings.notification

import cyvatix.profile.home.settings.notification.NotificationSettingsViewState.NotificationType

data class PricesNotificationsChanged(
    val notificationType: NotificationType,
    val value: Boolean,
) : NotificationSettingsAction()
