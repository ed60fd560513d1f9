package cyvatix.profile.home.devsettings

/**
 * A tap on the developer settings entry.
 */
object DevSettingsClicked : DevSettingsAction()
