package cyvatix.profile.auth.impl.di

/**
 * Module of the login screen graph; the presenter factory only checks that it is there.
 */
class LoginModule
