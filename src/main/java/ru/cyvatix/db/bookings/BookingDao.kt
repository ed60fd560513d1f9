package ru.cyvatix.db.bookings

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper

/**
 * Access to the booking table of the app's database.
 */
class BookingDao(private val helper: OrmLiteSqliteOpenHelper)
