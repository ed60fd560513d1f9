package cyvatix.profile.home.other.rateapp

/**
 * The user's answer in the rate the app dialog.
 */
sealed class RateAppDialogAction

object LikeClicked : RateAppDialogAction()

object DislikeClicked : RateAppDialogAction()
