/*
 * Requests the banner flag on the IO scheduler and turns its variant into parsed configurations.
 * It emits empty when the attachment is absent or cannot be parsed.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import cyvatix.common.flagr.domain.model.Flag
import cyvatix.flights.search.bannerconfiguration.impl.data.model.BannerConfigDto
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

internal class FetchBannerConfigurationCallable(
    private val repository: BannerConfigurationRepository,
) : Callable<Maybe<List<BannerConfigDto>>> {

    /**
     * This runs through Maybe.defer, so a fresh request is built on each subscription.
     */
    override fun call(): Maybe<List<BannerConfigDto>> {
        val remoteDataSource = repository.remoteDataSource
        return remoteDataSource.flagrRepository.requestSingle(Flag("mon-config-banners"))
            .subscribeOn(Schedulers.io())
            .flatMap(VariantToBannerConfigs(remoteDataSource))
    }
}
