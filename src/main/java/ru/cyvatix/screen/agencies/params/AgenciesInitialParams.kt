package ru.cyvatix.screen.agencies.params

import android.os.Parcelable

/**
 * What the agencies screen shows the agencies of: a ticket of the search results or a subscribed
 * ticket. Passed in the fragment's arguments.
 */
interface AgenciesInitialParams : Parcelable
