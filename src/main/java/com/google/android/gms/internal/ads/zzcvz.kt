package com.google.android.gms.internal.ads

/**
 * The price calendar screen's params, under the name its module imports them by.
 */
typealias zzcvz = ru.cyvatix.screen.pricecalendar.PriceCalendarParams
