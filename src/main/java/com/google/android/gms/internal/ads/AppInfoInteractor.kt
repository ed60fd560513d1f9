package com.google.android.gms.internal.ads

/**
 * The application, held in zza, for the app info screen.
 */
class AppInfoInteractor(@JvmField val zza: Any)
