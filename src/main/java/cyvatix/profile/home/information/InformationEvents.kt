package cyvatix.profile.home.information

/**
 * The app version was copied to the clipboard.
 */
internal object AppVersionClipped : InformationEvent()

/**
 * The license agreement needs a connection and there is none.
 */
internal object NoInternetConnection : InformationEvent()
