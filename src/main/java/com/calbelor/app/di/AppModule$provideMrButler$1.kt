package com.calbelor.app.di

import android.os.Build

/**
 * Tells MrButler whether the device asks for permissions at run time (Android 6 and later).
 */
class `AppModule$provideMrButler$1` private constructor() : () -> Boolean {

    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    companion object {
        @JvmField
        val INSTANCE = `AppModule$provideMrButler$1`()
    }
}
