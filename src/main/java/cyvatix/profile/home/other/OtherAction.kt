package cyvatix.profile.home.other

/**
 * What the user does in the "other" block of the profile.
 */
sealed class OtherAction

/**
 * A tap on the airlines list entry.
 */
object AirlinesClicked : OtherAction()

/**
 * A tap on the rate the app entry.
 */
object RateAppClicked : OtherAction()
