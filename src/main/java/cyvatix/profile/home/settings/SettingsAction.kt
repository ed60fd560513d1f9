/*
 * Sealed root for settings actions, with no members of its own.
 */
package cyvatix.profile.home.settings

sealed class SettingsAction
