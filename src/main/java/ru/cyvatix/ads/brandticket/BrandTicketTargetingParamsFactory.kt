/*
 * Declares no members beyond its public BlockingPlacesRepository property.
 */
package ru.cyvatix.ads.brandticket

import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

class BrandTicketTargetingParamsFactory( val blockingPlacesRepository: BlockingPlacesRepository)
