/*
 * Holds the calendar parameters and the callback receiving a departure date and an optional return
 * date.
 */
package ru.cyvatix.screen.pricecalendar.di

import ru.cyvatix.screen.pricecalendar.PriceCalendarParams
import org.threeten.bp.LocalDate

class PriceCalendarModule(@JvmField val params: PriceCalendarParams,
                          @JvmField val onDatesSelected: (departureDate: LocalDate, returnDate: LocalDate?) -> Unit)
