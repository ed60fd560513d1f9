/*
 * Stores an AuthState in a key-value store as a type marker under the given key, plus four account
 * fields under fixed keys for the authorized case. get reads the marker first and rebuilds the
 * matching state from it, and set writes any fields before the marker. Writing Unauthorized stores
 * only the marker, and get then ignores whatever account fields are still stored.
 */
package com.calbelor.core.profile.preferences.value

import com.calbelor.api.model.AccountInfo
import com.calbelor.api.model.AuthState

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class AuthStateValue(
    delegate: KeyValueDelegate,
    key: String,
    defaultValue: AuthState
) : TypedValue<AuthState>(delegate, key, defaultValue) {

    override fun get(): AuthState {
        // A missing marker reads as unauthorized, but any other unknown string throws, so renaming
        // a marker constant makes states that are already stored unreadable.
        return when (val type = delegate.getString(key, AUTH_STATE_UNAUTHORIZED)) {
            AUTH_STATE_UNAUTHORIZED -> AuthState.Unauthorized
            AUTH_STATE_AUTHORIZED -> AuthState.Authorized(
                accountInfo = AccountInfo(
                    id = delegate.getString(AUTH_STATE_AUTHORIZED_ID, ""),
                    name = delegate.getString(AUTH_STATE_AUTHORIZED_NAME, ""),
                    photo = delegate.getString(AUTH_STATE_AUTHORIZED_PHOTO, "")
                ),
                socialNetworkCode = delegate.getString(AUTH_STATE_AUTHORIZED_SOCIAL_NETWORK_CODE, "")
            )
            else -> throw IllegalArgumentException("Unknown auth state $type")
        }
    }

    override fun set(value: AuthState) {
        when (value) {
            is AuthState.Unauthorized -> delegate.putString(key, AUTH_STATE_UNAUTHORIZED)
            is AuthState.Authorized -> {
                delegate.putString(AUTH_STATE_AUTHORIZED_ID, value.accountInfo.id)
                // A null name or photo is stored as an empty string and read back as empty, so
                // null does not come back from get.
                delegate.putString(AUTH_STATE_AUTHORIZED_NAME, value.accountInfo.name ?: "")
                delegate.putString(AUTH_STATE_AUTHORIZED_PHOTO, value.accountInfo.photo ?: "")
                delegate.putString(AUTH_STATE_AUTHORIZED_SOCIAL_NETWORK_CODE, value.socialNetworkCode)
                // The marker goes last, so the state reads as authorized only after its account
                // fields have been put.
                delegate.putString(key, AUTH_STATE_AUTHORIZED)
            }
        }
    }

    /**
     * These keys do not depend on the key passed in, so every instance on one store reads and
     * writes the same fields.
     */
    companion object {
        private const val AUTH_STATE_AUTHORIZED = ".AUTH_STATE_AUTHORIZED"
        private const val AUTH_STATE_AUTHORIZED_ID = ".AUTH_STATE_AUTHORIZED_ID"
        private const val AUTH_STATE_AUTHORIZED_NAME = ".AUTH_STATE_AUTHORIZED_NAME"
        private const val AUTH_STATE_AUTHORIZED_PHOTO = ".AUTH_STATE_AUTHORIZED_PHOTO"
        private const val AUTH_STATE_AUTHORIZED_SOCIAL_NETWORK_CODE = ".AUTH_STATE_AUTHORIZED_SOCIAL_NETWORK_CODE"
        private const val AUTH_STATE_UNAUTHORIZED = ".AUTH_STATE_UNAUTHORIZED"
    }
}
