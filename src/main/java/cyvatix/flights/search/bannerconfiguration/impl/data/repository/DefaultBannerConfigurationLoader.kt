/*
 * Reads the bundled default banner configuration asset and parses it with the local data source's
 * parser. It serves as the fallback when the remote flag yields nothing.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import cyvatix.flights.search.bannerconfiguration.impl.data.model.BannerConfigDto
import java.util.concurrent.Callable
import kotlin.text.Charsets

internal class DefaultBannerConfigurationLoader(
    private val repository: BannerConfigurationRepository,
) : Callable<List<BannerConfigDto>> {

    override fun call(): List<BannerConfigDto> {
        val localDataSource = repository.localDataSource
        val configurations = try {
            localDataSource.assets.open("default_banner_configuration.json")
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
                .let(localDataSource.bannerConfigurationParser::parse)
        } catch (e: Exception) {
            // A missing asset or read error becomes null here and, like a parse failure, ends as
            // an empty list rather than an error.
            null
        }
        return (configurations
            ?: emptyList())
    }
}
