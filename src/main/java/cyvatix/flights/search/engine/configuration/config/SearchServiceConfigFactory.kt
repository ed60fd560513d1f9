package cyvatix.flights.search.engine.configuration.config

import cyvatix.flights.search.engine.service.config.Dns
import cyvatix.flights.search.engine.service.config.SearchServiceConfig

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder

import ru.cyvatix.core.identification.UserIdentificationPrefs

/**
 * Holds the dependencies every FactorySearchServiceConfig reads when it is built.
 */
class SearchServiceConfigFactory(
    val dns: Dns,
    val userIdentificationPrefs: UserIdentificationPrefs,
    val clientDeviceInfoBuilder: ClientDeviceInfoHeaderBuilder
) {

    /** A config with every setting at its default, built from this factory's shared pieces. */
    fun create(): SearchServiceConfig =
        FactorySearchServiceConfig(this, null, null, null, null, null, null, null, null, null, null)
}
