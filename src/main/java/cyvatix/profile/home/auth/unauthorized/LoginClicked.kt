package cyvatix.profile.home.auth.unauthorized

/**
 * A tap on the sign-in button of the signed-out profile card.
 */
object LoginClicked
