/*
 * Declares a class with no members; its int constructor argument is not stored.
 */
package com.calbelor.utils.di

@Suppress("UNUSED_PARAMETER")
class CoreUtilsModule(varargs: Int)
