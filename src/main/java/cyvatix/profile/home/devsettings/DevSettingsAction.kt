/*
 * Sealed root for events sent from DevSettingsView to its view model.
 */
package cyvatix.profile.home.devsettings

sealed class DevSettingsAction
