package com.google.android.play.core.assetpacks

/**
 * One of the components zza.a() hands out.
 */
class bo
