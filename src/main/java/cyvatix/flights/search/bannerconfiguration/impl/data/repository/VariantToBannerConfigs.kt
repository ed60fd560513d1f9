/*
 * Maps a flag variant to a Maybe of banner configurations by parsing its configurations
 * attachment.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import cyvatix.common.flagr.domain.model.Variant
import cyvatix.flights.search.bannerconfiguration.impl.data.model.BannerConfigDto
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

internal class VariantToBannerConfigs(
    private val remoteDataSource: BannerConfigurationRemoteDataSource,
) : Function<Variant, MaybeSource<List<BannerConfigDto>>> {

    override fun apply(variant: Variant): MaybeSource<List<BannerConfigDto>> {
        val parser = remoteDataSource.bannerConfigurationParser
        val configurations = variant.attachment["configurations"]
        val bannerConfigs = configurations
            ?.let(parser::parse)
        // A missing attachment key and a parse failure both become empty, which the repository's
        // switchIfEmpty turns into the default asset.
        return if (bannerConfigs != null) Maybe.just(bannerConfigs) else Maybe.empty()
    }
}
