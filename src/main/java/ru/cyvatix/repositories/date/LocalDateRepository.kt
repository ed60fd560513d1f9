package ru.cyvatix.repositories.date

import org.threeten.bp.LocalDateTime

/**
 * The current date and time of the device, in its time zone; a seam for tests.
 */
class LocalDateRepository {

    fun now(): LocalDateTime = LocalDateTime.now()
}
