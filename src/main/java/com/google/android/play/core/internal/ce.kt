package com.google.android.play.core.internal

/**
 * Provides one value on request.
 */
interface ce {

    fun a(): Any?
}
