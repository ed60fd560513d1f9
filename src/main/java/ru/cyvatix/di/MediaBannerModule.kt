/*
 * A class built from an Int value that declares no members.
 */
package ru.cyvatix.di

class MediaBannerModule(value: Int)
