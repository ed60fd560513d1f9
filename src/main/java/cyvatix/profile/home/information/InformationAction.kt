package cyvatix.profile.home.information

/**
 * What the user does in the information block of the profile.
 */
sealed class InformationAction

/**
 * A tap on the app version row, which copies the version.
 */
object ApplicationInfoClicked : InformationAction()

/**
 * A tap on the license agreement row.
 */
object LicenseAgreementClicked : InformationAction()
