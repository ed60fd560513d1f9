package cyvatix.profile.findticket.domain.exception

/**
 * The request needs a signed-in user: there is none, or the server refused the session.
 */
class UnauthorizedException : RuntimeException("User is not authorized")
