package com.google.android.gms.auth.api.signin

/**
 * For each sign-in implementation GoogleSignInClient.zzl() reports (1, 2, 3), which sign-in screen
 * to open: 1 the fallback, 2 the Play services one, 3 none.
 */
object zzc {

    @JvmField
    val zzbu = intArrayOf(1, 2, 3)
}
