/*
 * Builds an intent with the sign-in action aimed explicitly at SignInHubActivity, and gives a
 * logger that writes debug lines under one fixed tag.
 */
package com.google.android.gms.auth.api.signin.internal

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Builds the intent of the sign-in screen.
 */
object zzi {

    @JvmField
    val zzci = Logger("GoogleSignInCommon")

    @JvmStatic
    fun zzc(context: Context, options: GoogleSignInOptions): Intent =
        Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
            .setClass(context, SignInHubActivity::class.java)

    class Logger(private val tag: String) {

        // Each message goes to Logcat at debug level under the tag given at construction.
        fun d(message: String) {
            Log.d(tag, message)
        }
    }
}
