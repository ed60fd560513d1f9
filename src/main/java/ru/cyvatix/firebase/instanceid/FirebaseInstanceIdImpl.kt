/*
 * Returns the current Firebase instance ID token, which may be null.
 */
package ru.cyvatix.firebase.instanceid

import com.google.firebase.iid.FirebaseInstanceId

class FirebaseInstanceIdImpl : FirebaseInstanceIdInterface {
    override fun token(): String? {
        return FirebaseInstanceId.getInstance().token
    }
}
