package com.google.android.gms.auth.api.signin.internal

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Remembers the account signed in last (zzcs), for this process.
 */
class zzq private constructor() {

    @JvmField
    var zzcs: GoogleSignInAccount? = null

    companion object {

        private val instance = zzq()

        @JvmStatic
        fun zzd(context: Context): zzq = instance
    }
}
