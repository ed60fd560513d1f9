/*
 * Exposes only a BrandTicketRepository as a public property, with no methods.
 */
package ru.cyvatix.ads.brandticket

class BrandTicketReplaceParamsProvider(
    val brandTicketRepository: BrandTicketRepository,
)
