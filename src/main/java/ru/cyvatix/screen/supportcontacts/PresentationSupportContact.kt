/*
 * Sealed, parcelable entry for one support channel, holding its sort position, resource IDs for
 * its title, icon and background color, and the Intent that opens it. Being Parcelable lets an
 * entry, Intent included, be written to a Parcel.
 */
package ru.cyvatix.screen.supportcontacts

import android.content.Intent
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Contains parameters to show in "Contact us" support screen.
 */
sealed class PresentationSupportContact(
    open val order: Int,
    open val title: Int,
    open val icon: Int,
    open val backgroundColor: Int,
    open val intent: Intent
) : Parcelable {

    @Parcelize
    data class Facebook(
        override val order: Int,
        override val title: Int,
        override val icon: Int,
        override val backgroundColor: Int,
        override val intent: Intent
    ) : PresentationSupportContact(order, title, icon, backgroundColor, intent)

    @Parcelize
    data class Email(
        override val order: Int,
        override val title: Int,
        override val icon: Int,
        override val backgroundColor: Int,
        override val intent: Intent
    ) : PresentationSupportContact(order, title, icon, backgroundColor, intent)

    @Parcelize
    data class VK(
        override val order: Int,
        override val title: Int,
        override val icon: Int,
        override val backgroundColor: Int,
        override val intent: Intent
    ) : PresentationSupportContact(order, title, icon, backgroundColor, intent)
}
