package cyvatix.profile.auth.api

/**
 * Posted on the event bus when a sign-in has succeeded and the sign-in screen closes.
 */
class LoginProcessFinishedEvent
