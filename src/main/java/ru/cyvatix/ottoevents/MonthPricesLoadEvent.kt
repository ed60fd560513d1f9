package ru.cyvatix.ottoevents

import java.util.Date

/**
 * Asks the calendar picker to load the prices of the month that holds date.
 */
class MonthPricesLoadEvent(@JvmField val date: Date)
