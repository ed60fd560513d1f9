package com.google.android.gms.internal.ads

/**
 * The ad formats a network adapter can be made for.
 */
enum class zzdsi {
    AppOpen
}
