/*
 * Gson model pairing the origin point with its list of destination directions.
 */
package ru.cyvatix.api.pricemap.objects

data class PriceMapDirectionsResponse(val origin: PriceMapDirection,
                                      val directions: List<PriceMapDirection>)
