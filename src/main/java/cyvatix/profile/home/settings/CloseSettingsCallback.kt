package cyvatix.profile.home.settings

/**
 * Closes the settings sheet that is open over the profile.
 */
fun interface CloseSettingsCallback {
    fun onCloseSettings()
}
