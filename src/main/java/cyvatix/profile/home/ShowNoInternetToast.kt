package cyvatix.profile.home

/**
 * Tells the profile home screen to show the no-connection toast.
 */
object ShowNoInternetToast : ProfileHomeEvent()
