/*
 * Holds a display name and country code, and is parcelable so it can travel in bundles.
 */
package ru.cyvatix.screen.region.domain.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Region(val name: String, val country: String) : Parcelable
