package cyvatix.profile.home.auth.authorized

/**
 * A tap on the signed-in user's profile card.
 */
object ProfileViewClicked
