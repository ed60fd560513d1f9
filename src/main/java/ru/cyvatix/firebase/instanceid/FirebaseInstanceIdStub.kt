package ru.cyvatix.firebase.instanceid

/**
 * Stand-in for the push token in builds without Firebase (the SDK build): there is never a token.
 */
class FirebaseInstanceIdStub : FirebaseInstanceIdInterface {
    override fun token(): String? = null
}
