package com.google.android.play.core.tasks

/**
 * Holds one value (a) for the screen that reads it later.
 */
class i<T>(@JvmField val a: T)
