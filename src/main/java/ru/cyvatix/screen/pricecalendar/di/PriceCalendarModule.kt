package ru.cyvatix.screen.pricecalendar.di

import com.google.android.gms.internal.ads.zzcvz
import org.threeten.bp.LocalDate

/**
 * Carries the screen params and the date callback into the presenter unchanged; returnDate may be
 * null.
 */
class PriceCalendarModule(@JvmField val params: zzcvz,
                          @JvmField val onDatesSelected: (departureDate: LocalDate, returnDate: LocalDate?) -> Unit)
