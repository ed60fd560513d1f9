package ru.cyvatix.ottoevents.profile

/**
 * The stored authorization status changed (0 logged in, see ProfileStorage.authStatus).
 */
class AuthStatusChangedEvent(val authStatus: Int)
