package ru.cyvatix.firebase.instanceid

/**
 * The push (Firebase instance) token of this installation.
 */
interface FirebaseInstanceIdInterface {
    /**
     * Null while there is none.
     */
    fun token(): String?
}
