package cyvatix.profile.auth.api

/**
 * Posted on the event bus when a sign-in request starts.
 */
class LoginProcessStartedEvent
