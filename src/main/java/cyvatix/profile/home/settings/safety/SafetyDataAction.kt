package cyvatix.profile.home.settings.safety

/**
 * What the user does on the personal data sheet.
 */
sealed class SafetyDataAction

/**
 * Asks for an export of the user's data by e-mail.
 */
object DownloadReportClicked : SafetyDataAction()

/**
 * Asks for the profile to be deleted by e-mail.
 */
object DeleteProfileClicked : SafetyDataAction()

object DoneClicked : SafetyDataAction()
