/*
 * Holds the flag repository and parser that the remote fetch callables read directly. It adds no
 * logic of its own.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import cyvatix.common.flagr.domain.repository.FlagrRepository

class BannerConfigurationRemoteDataSource(
    val flagrRepository: FlagrRepository,
    val bannerConfigurationParser: BannerConfigurationParser,
) {
    companion object
}
