package com.google.android.gms.internal.gtm

/**
 * Makes log arguments safe to print: numbers and booleans as they are, other values as their
 * class name only.
 */
class zzci {

    companion object {

        @JvmStatic
        fun zzd(value: Any?): Any? = when (value) {
            null, is Number, is Boolean, is String -> value
            is Throwable -> value.javaClass.name
            else -> value.javaClass.simpleName
        }
    }
}
