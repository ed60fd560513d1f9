/*
 * Declares an open class whose Int constructor argument is ignored.
 */
package ru.cyvatix.di

open class DatabaseModule(@Suppress("UNUSED_PARAMETER") unused: Int)
