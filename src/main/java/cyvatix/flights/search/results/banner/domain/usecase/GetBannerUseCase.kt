/*
 * Holds a BannerRepository as a public property and declares no methods of its own.
 */
package cyvatix.flights.search.results.banner.domain.usecase

import cyvatix.flights.search.results.banner.data.BannerRepository

internal class GetBannerUseCase(val bannerRepository: BannerRepository)
