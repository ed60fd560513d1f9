package ru.cyvatix.screen.pricecalendar.di

/**
 * The price calendar's graph: the presenter over the screen's params and date callback.
 */
interface PriceCalendarComponent
