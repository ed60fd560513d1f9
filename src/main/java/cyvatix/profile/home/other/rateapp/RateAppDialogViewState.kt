/*
 * Immutable screen state for the rate-app dialog, holding only the app name.
 */
package cyvatix.profile.home.other.rateapp

data class RateAppDialogViewState(val appName: String)
