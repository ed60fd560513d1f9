package cyvatix.common.devsettings.di

/**
 * Declares no members, so any object may implement it.
 */
interface DevSettingsComponent
