package cyvatix.profile.old.dependency

/**
 * The component of the profile fragment on screen, for the views inside it; null while no
 * profile fragment exists.
 */
object ProfileComponentHolder {
    var profileComponent: ProfileComponent? = null
}
