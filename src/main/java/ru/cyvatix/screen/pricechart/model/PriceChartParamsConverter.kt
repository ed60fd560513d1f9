/*
 * Builds price calendar request params from chart params, using the caller's direct filter flag
 * and passing !isRoundtrip last.
 */
package ru.cyvatix.screen.pricechart.model

import ru.cyvatix.api.minprices.`object`.PriceCalendarRequestParams

fun PriceChartParams.toRequestParams(isDirectFilter: Boolean): PriceCalendarRequestParams =
  PriceCalendarRequestParams(origin, destination, isDirectFilter, "Y", 30, 1, !isRoundtrip)
