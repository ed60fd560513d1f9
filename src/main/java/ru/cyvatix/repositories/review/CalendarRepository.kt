package ru.cyvatix.repositories.review

import android.content.ContentResolver

/**
 * The device's calendar, where a bought flight can be added.
 */
class CalendarRepository(private val contentResolver: ContentResolver)
