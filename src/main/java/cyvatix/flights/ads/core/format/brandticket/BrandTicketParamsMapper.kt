/*
 * Declares an internal singleton with no members, visible only within this module.
 */
package cyvatix.flights.ads.core.format.brandticket

internal object BrandTicketParamsMapper
