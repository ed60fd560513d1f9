/*
 * An empty open class with no members, which subclasses may extend.
 */
package ru.cyvatix.di

open class HostConfigModule
