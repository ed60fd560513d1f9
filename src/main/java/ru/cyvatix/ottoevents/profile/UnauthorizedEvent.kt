package ru.cyvatix.ottoevents.profile

/**
 * A server call answered 401: the user is no longer signed in.
 */
class UnauthorizedEvent
