package cyvatix.profile.home.settings.notification

/**
 * What the user does on the notification settings sheet.
 */
sealed class NotificationSettingsAction

/**
 * A tap on the save button, which closes the sheet.
 */
object SaveClicked : NotificationSettingsAction()
