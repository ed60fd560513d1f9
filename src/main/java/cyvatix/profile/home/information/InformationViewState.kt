package cyvatix.profile.home.information

/**
 * Immutable display state holding the application name and version shown in the row.
 */
internal data class InformationViewState(
    val appName: String,
    val appVersion: String,
)
