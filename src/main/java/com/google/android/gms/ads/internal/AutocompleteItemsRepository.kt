package com.google.android.gms.ads.internal

/**
 * The airport selector's resources source: zza holds the application.
 */
class AutocompleteItemsRepository(@JvmField val zza: Any)
